package com.syrino.android.app.models.spaces.api

/** A space of the network. */
open class Space(val id: Long = 0, val name: String = "")
