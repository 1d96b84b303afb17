/*
 * Shows a drawable resource as a clickable Material icon button. The model carries the drawable
 * id, a description resolved through the current context, the click handler, a size and a style.
 */
package com.syrino.android.ui.compose.components.iconbutton

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.syrino.android.app.models.strings.MNString

enum class IconButtonSize(val dp: Dp) { Small(32.dp) }

enum class IconButtonStyle { Default }

class IconButtonModel(
    val imageResourceId: Int,
    val contentDescription: MNString,
    val size: IconButtonSize,
    val style: IconButtonStyle,
    val onClick: () -> Unit
)

@Composable
fun IconButtonComponent(model: IconButtonModel) {
    /**
     * Modifier.size sets both width and height, so Small gives a 32 by 32 dp touch target.
     */
    IconButton(model.onClick, Modifier.size(model.size.dp)) {
        Icon(painterResource(model.imageResourceId), model.contentDescription.get(LocalContext.current))
    }
}
