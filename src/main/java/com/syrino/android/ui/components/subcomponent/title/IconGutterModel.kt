package com.syrino.android.ui.components.subcomponent.title

/** The model of a title row's Icon gutter. */
class IconGutterModel(var iconRes: Int = 0)
