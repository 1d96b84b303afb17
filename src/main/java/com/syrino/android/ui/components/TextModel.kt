/*
 * Holds what a TextComponent draws: the text as an MNString, its TextStyle and an optional colour.
 * Neither setter marks the model dirty, so the view changes only on the next render.
 */
package com.syrino.android.ui.components

import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.constants.TextStyle
import com.syrino.android.ui.components.todo.base.ComponentModel

/** The model of a text component; [color] replaces the style's colour once set. */
class TextModel(textRes: Int = 0, val style: TextStyle = TextStyle.TEXT_STYLE_3_GREY_7_REGULAR) : ComponentModel() {
    /**
     * A resource id of 0 means no text.
     */
    var content = if (textRes == 0) MNString.EMPTY else MNString(textRes)
        private set
    var color: Int? = null
        private set

    fun setText(text: MNString) {
        content = text
    }

    fun setColorFromThemeHeader(theme: Int) = apply { color = theme }
}
