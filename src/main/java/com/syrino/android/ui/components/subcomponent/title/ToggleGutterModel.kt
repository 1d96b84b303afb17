package com.syrino.android.ui.components.subcomponent.title

import com.syrino.android.app.callbacks.MNConsumer

/** The model of a title row's Toggle gutter: whether it is on, and who hears it change. */
class ToggleGutterModel(var isOn: Boolean = false, var onToggle: MNConsumer<Boolean>? = null)
