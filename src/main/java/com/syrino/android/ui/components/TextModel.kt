package com.syrino.android.ui.components

import com.syrino.android.data.constants.TextStyle

/** The model of a text component. */
class TextModel(val textRes: Int = 0, val style: TextStyle = TextStyle.TEXT_STYLE_3_GREY_7_REGULAR)
