package com.syrino.android.data.models

import java.io.Serializable

/** A space a post is tagged with. */
class Tag(val id: Long = 0, val name: String = "", val isMember: Boolean = false) : Serializable
