package com.syrino.android.ui.components

/** The model of a Text component. */
class TextModel
