package com.syrino.android.ui.components.subcomponent.title

/** The model of a title row's Badge gutter: a count, hidden at zero. */
class BadgeGutterModel(var count: Int = 0)
