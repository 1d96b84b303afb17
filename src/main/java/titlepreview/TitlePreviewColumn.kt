/*
 * Stacks four previews top to bottom in a start-aligned Column: three TitleComponent instances,
 * each with elevation enabled and a different color style, then a translucent Surface. Every slot
 * is filled from shared lambdas on `ComposableSingletons$TitleComponentKt`. Slots left out fall
 * back to TitleComponent's parameter defaults. The order of the calls is the order on screen.
 */
package titlepreview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.syrino.android.ui.compose.components.title.ColorStyle
import com.syrino.android.ui.compose.components.title.`ComposableSingletons$TitleComponentKt`
import com.syrino.android.ui.compose.components.title.TitleComponent
import com.syrino.android.ui.compose.components.title.TitleModel

// Preview of the title component in its default, light and semantic color styles.
internal val TitlePreviewColumn: @Composable () -> Unit = {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // No colorStyle is passed, so this first instance uses TitleModel's default style. It is
        // the only one here that fills all four slots.
        TitleComponent(
            TitleModel(elevationEnabled = true),
            startContent = `ComposableSingletons$TitleComponentKt`.`lambda-5`,
            endContent = `ComposableSingletons$TitleComponentKt`.`lambda-6`,
            middleContent = `ComposableSingletons$TitleComponentKt`.`lambda-7`,
            bottomContent = `ComposableSingletons$TitleComponentKt`.`lambda-8`
        )
        // LIGHT style; bottomContent is not passed.
        TitleComponent(
            TitleModel(elevationEnabled = true, colorStyle = ColorStyle.LIGHT),
            startContent = `ComposableSingletons$TitleComponentKt`.`lambda-9`,
            endContent = `ComposableSingletons$TitleComponentKt`.`lambda-10`,
            middleContent = `ComposableSingletons$TitleComponentKt`.`lambda-12`
        )
        // SEMANTIC style fills only startContent and middleContent.
        TitleComponent(
            TitleModel(elevationEnabled = true, colorStyle = ColorStyle.SEMANTIC),
            startContent = `ComposableSingletons$TitleComponentKt`.`lambda-13`,
            middleContent = `ComposableSingletons$TitleComponentKt`.`lambda-15`
        )
        // Black at alpha 0.5f gives a half-transparent dark backdrop, and White becomes the
        // content color for whatever `lambda-19` draws.
        Surface(
            color = Color.Black.copy(alpha = 0.5f),
            contentColor = Color.White,
            content = `ComposableSingletons$TitleComponentKt`.`lambda-19`
        )
    }
}
