package com.syrino.android.ui.compose.components.title

enum class ColorStyle { LIGHT, DARK, SEMANTIC, TRANSPARENT }

/** How a title bar looks: its colour style and whether it casts a shadow. */
class TitleModel(
    val elevationEnabled: Boolean = false,
    val colorStyle: ColorStyle = ColorStyle.DARK
)
