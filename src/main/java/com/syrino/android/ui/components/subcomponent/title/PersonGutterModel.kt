package com.syrino.android.ui.components.subcomponent.title

/** The model of a title row's Person gutter. */
class PersonGutterModel
