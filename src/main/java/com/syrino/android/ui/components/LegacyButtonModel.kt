package com.syrino.android.ui.components

/** The model of a LegacyButton component. */
class LegacyButtonModel
