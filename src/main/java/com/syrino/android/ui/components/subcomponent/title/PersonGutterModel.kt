package com.syrino.android.ui.components.subcomponent.title

import com.syrino.android.data.models.Person

/** The model of a title row's Person gutter. */
class PersonGutterModel(var person: Person? = null)
