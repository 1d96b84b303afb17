package com.syrino.android.ui.compose.components.iconbutton

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.syrino.android.app.models.strings.MNString

enum class IconButtonSize(val button: Dp, val icon: Dp) { Small(40.dp, 20.dp) }

enum class IconButtonStyle(val background: Color) { Default(Color.Transparent) }

class IconButtonModel(
    val imageResourceId: Int,
    val contentDescription: MNString,
    val size: IconButtonSize,
    val style: IconButtonStyle,
    val onClick: () -> Unit
)

/** An icon tinted with the surrounding content colour that runs the model's click. */
@Composable
fun IconButtonComponent(model: IconButtonModel) {
    IconButton(model.onClick, Modifier.size(model.size.button).background(model.style.background, CircleShape)) {
        Icon(painterResource(model.imageResourceId), model.contentDescription.get(LocalContext.current), Modifier.size(model.size.icon))
    }
}
