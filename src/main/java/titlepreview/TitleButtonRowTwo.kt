/*
 * Builds the same inert one-button row as TitleButtonRowOne, and differs only in the shared lambda
 * used for the button's content. The RowScope parameter is ignored because a fresh Row is nested
 * inside.
 */
package titlepreview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.syrino.android.ui.compose.components.title.`ComposableSingletons$TitleComponentKt`

// Preview slot content: a vertically centered row holding one button that does nothing when clicked.
internal val TitleButtonRowTwo: @Composable (RowScope) -> Unit = {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Swapping `lambda-14` changes only this row's button content. onClick stays a no-op, so
        // taps in the preview do nothing.
        Button(
            onClick = {},
            content = `ComposableSingletons$TitleComponentKt`.`lambda-14`
        )
    }
}
