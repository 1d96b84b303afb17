/*
 * Button looks. asFill takes its fill and text colours from the theme's button colour and
 * text-on-button colour.
 */
package com.syrino.android.models.view

import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.json.ThemeData

class ButtonViewModel(val text: MNString, val size: Int, val fillColor: Int, val textColor: Int) {
    companion object {
        @JvmStatic fun asFill(text: MNString, size: Int, theme: ThemeData) = ButtonViewModel(text, size, theme.buttonColor, theme.textOnButtonColor)
    }
}
