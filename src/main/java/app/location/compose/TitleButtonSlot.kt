/*
 * Draws a small sort button in the secondary style inside a row; its label is a string resource
 * resolved through the LocationDrilldownFragment passed in.
 */
package app.location.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.syrino.android.R
import com.syrino.android.features.location.screens.LocationDrilldownFragment
import com.syrino.android.ui.compose.components.button.SimpleButtonComponent
import com.syrino.android.ui.compose.components.button.SimpleButtonModel
import com.syrino.android.ui.compose.components.button.SimpleButtonSize
import com.syrino.android.ui.compose.components.button.SimpleSecondaryButtonStyle

@Composable
fun RowScope.TitleButtonSlot(fragment: LocationDrilldownFragment) {
    // The label is resolved through the fragment each time this composes, so a fragment has to be
    // supplied even though only its string lookup is used.
    val title = fragment.resolveString(R.string.location_filter_sorting_sort_button)
    val sortButton = SimpleButtonModel(
        title = title,
        onClick = { }
    )
    // Size is not a separate argument here; it is given through the style as
    // SimpleButtonSize.Small.
    SimpleButtonComponent(
        model = sortButton,
        style = SimpleSecondaryButtonStyle(
            SimpleButtonSize.Small
        )
    )
}
