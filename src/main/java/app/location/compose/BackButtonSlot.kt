/*
 * Draws a small icon button in the default style inside a row, whose icon and content description
 * depend on FullScreenContainerDialog.hasBackstack.
 */
package app.location.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.ui.compose.components.iconbutton.IconButtonComponent
import com.syrino.android.ui.compose.components.iconbutton.IconButtonModel
import com.syrino.android.ui.compose.components.iconbutton.IconButtonSize
import com.syrino.android.ui.compose.components.iconbutton.IconButtonStyle
import com.syrino.android.ui.dialogs.FullScreenContainerDialog

// Shows a back arrow when there is a backstack, otherwise a close button
@Composable
fun RowScope.BackButtonSlot() {
    // The icon resource and the accessibility description come from one pair, so they always
    // change together, and hasBackstack is checked again each time this composes.
    val (iconResId, description) = if (FullScreenContainerDialog.hasBackstack()) {
        R.drawable.ic_back_arrow to MNString.fromStringRes(2131952328)
    } else {
        R.drawable.ic_close to MNString.fromStringRes(R.string.generic_close)
    }

    // Both variants use the same click action, FragmentNavigator.handleBackPressed, so the
    // backstack check changes only how the button looks.
    val iconButtonModel = IconButtonModel(
        imageResourceId = iconResId,
        contentDescription = description,
        size = IconButtonSize.Small,
        style = IconButtonStyle.Default,
        onClick = { FragmentNavigator.handleBackPressed() }
    )

    IconButtonComponent(model = iconButtonModel)
}
