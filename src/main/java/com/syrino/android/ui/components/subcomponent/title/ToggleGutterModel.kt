package com.syrino.android.ui.components.subcomponent.title

/** The model of a title row's Toggle gutter: whether it is on. */
class ToggleGutterModel(var isOn: Boolean = false)
