/*
 * Draws a Material 3 button from two inputs: a model with the label and click handler, and a style
 * with the height and colours. The sealed style fixes the colours for each kind. The primary style
 * pairs the theme's semantic colour with white content, and the secondary pairs its border colour
 * with charcoal. SimpleButtonComponent reads only these values.
 */
package com.syrino.android.ui.compose.components.button

import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.syrino.android.app.theme.MNTheme

class SimpleButtonModel(val title: String, val onClick: () -> Unit)

enum class SimpleButtonSize(val height: Dp) { Small(32.dp) }

sealed class SimpleButtonStyle(val size: SimpleButtonSize, val background: Color, val content: Color)

class SimplePrimaryButtonStyle(size: SimpleButtonSize) : SimpleButtonStyle(size, MNTheme.colors.semanticColor, MNTheme.colors.white)

class SimpleSecondaryButtonStyle(size: SimpleButtonSize) : SimpleButtonStyle(size, MNTheme.colors.border, MNTheme.colors.charcoal)

@Composable
fun SimpleButtonComponent(model: SimpleButtonModel, style: SimpleButtonStyle) {
    /**
     * buttonColors takes the container colour first and the content colour second, so the style's
     * background fills the button and its content colour tints the label.
     */
    Button(model.onClick, Modifier.height(style.size.height), colors = ButtonDefaults.buttonColors(style.background, style.content)) {
        Text(model.title, style = MNTheme.newTypography.bodySmall)
    }
}
