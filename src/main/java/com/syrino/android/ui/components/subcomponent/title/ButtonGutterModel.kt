package com.syrino.android.ui.components.subcomponent.title

import com.syrino.android.ui.components.todo.base.ComponentModel

/** The model of a title row's Button gutter, disabled while busy. */
class ButtonGutterModel(var title: String = "") : ComponentModel()
