package com.syrino.android.ui.components

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.constants.TextStyle

/** The model of a text component. */
class TextModel(textRes: Int = 0, val style: TextStyle = TextStyle.TEXT_STYLE_3_GREY_7_REGULAR) {
    var content = if (textRes == 0) MNString.EMPTY else MNString(textRes)
        private set
    var onDirty: MNAction? = null

    fun setText(text: MNString) {
        content = text
    }

    fun markDirty() = onDirty?.run()
}
