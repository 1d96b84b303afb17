/*
 * Plain Compose colour constants, kept apart from MNTheme's colours.
 */
package com.syrino.android.app.theme

import androidx.compose.ui.graphics.Color

/** Colours that stay the same in every theme. */
object StaticColors {
    val white = Color.White
    val grey1 = Color(0xFF1F1F1F)
    val grey2 = Color(0xFF3A3A3A)
    val grey6 = Color(0xFFE6E6E6)
    /**
     * Zero alpha, so fully transparent.
     */
    val blackAlpha0 = Color(0x00000000)
}
