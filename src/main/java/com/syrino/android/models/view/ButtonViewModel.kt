package com.syrino.android.models.view

import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.json.ThemeData

/** A button's text and colours; [size] steps its text size. */
class ButtonViewModel(val text: MNString, val size: Int, val fillColor: Int, val textColor: Int) {
    companion object {
        /** Filled with the theme's button colour. */
        @JvmStatic fun asFill(text: MNString, size: Int, theme: ThemeData) = ButtonViewModel(text, size, theme.buttonColor, theme.textOnButtonColor)
    }
}
