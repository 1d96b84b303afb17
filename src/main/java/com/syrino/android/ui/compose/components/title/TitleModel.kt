/*
 * Holds a title bar's options: whether it casts a shadow, and a colour style.
 */
package com.syrino.android.ui.compose.components.title

enum class ColorStyle { LIGHT, DARK, SEMANTIC, TRANSPARENT }

class TitleModel(
    val elevationEnabled: Boolean = false,
    val colorStyle: ColorStyle = ColorStyle.DARK
)
