package com.syrino.android.ui.components.subcomponent.title

/** The model of a title row's Rich gutter: styled text. */
class RichGutterModel(var text: CharSequence = "")
