package com.syrino.android.ui.components.subcomponent.title

/** The model of a title row's Text gutter. */
class TextGutterModel(var text: String = "")
