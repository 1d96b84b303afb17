package com.syrino.android.data.models

/** A member as other members see them. */
open class Person(val id: Long = 0, val name: String = "")
