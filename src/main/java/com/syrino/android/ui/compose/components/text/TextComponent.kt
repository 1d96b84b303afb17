/*
 * Draws an MNString as Material 3 text. The string is resolved in the current context, and the
 * caller's style is applied along with the model's colour, line limit and overflow. With the
 * model's defaults, unlimited lines and clipping, a bare TextModel shows the whole string.
 */
package com.syrino.android.ui.compose.components.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import com.syrino.android.app.models.strings.MNString

/** Text to show and how: its colour (the surrounding content colour when unspecified) and line limit. */
class TextModel(
    val richText: MNString,
    val color: Color = Color.Unspecified,
    val maxLines: Int = Int.MAX_VALUE,
    val overflow: TextOverflow = TextOverflow.Clip
)

@Composable
fun TextComponent(model: TextModel, style: TextStyle, modifier: Modifier = Modifier) {
    Text(model.richText.get(LocalContext.current), modifier, model.color, maxLines = model.maxLines, overflow = model.overflow, style = style)
}
