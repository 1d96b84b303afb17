/*
 * Fixed design values, reached through four properties that point at the nested objects.
 */
package com.syrino.android.app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The design values of the app's Compose screens: colours, spacing, corner radii and type. */
object MNTheme {
    val colors = Colors
    val spaces = Spaces
    val radii = Radii
    val newTypography = Typography

    object Colors {
        val surface = Color.White
        /**
         * The same ARGB value as ThemeData's default buttonColor.
         */
        val semanticColor = Color(0xFF1E5BC6)
        val border = Color(0xFFD0D5DD)
        val white = Color.White
        val charcoal = Color(0xFF2B2B2B)
    }

    /**
     * Each name's number over 100, times 8 dp, gives its value: spacing150 is 1.5 × 8 = 12 dp.
     */
    object Spaces {
        val spacing050 = 4.dp
        val spacing100 = 8.dp
        val spacing150 = 12.dp
        val spacing200 = 16.dp
        val spacing400 = 32.dp
    }

    object Radii {
        val small = 8.dp
    }

    object Typography {
        /**
         * Sets only the size; every other attribute stays unspecified.
         */
        val bodySmall = TextStyle(fontSize = 12.sp)
        val titleSmall = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold)
    }
}
