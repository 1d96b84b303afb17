package com.syrino.android.ui.components

/** The model of a button component: its label. */
class LegacyButtonModel(val text: String = "")
