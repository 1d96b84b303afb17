package com.syrino.android.ui.components.subcomponent.title

/** The model of a title row's Button gutter. */
class ButtonGutterModel(var title: String = "")
