package com.syrino.android.ui.components.subcomponent.title

import com.syrino.android.app.callbacks.MNAction

/** The model of a title row's Button gutter. */
class ButtonGutterModel(var title: String = "", var onClick: MNAction? = null)
