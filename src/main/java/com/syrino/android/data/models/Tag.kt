package com.syrino.android.data.models

/** A space a post is tagged with. */
class Tag(val id: Long = 0, val name: String = "")
