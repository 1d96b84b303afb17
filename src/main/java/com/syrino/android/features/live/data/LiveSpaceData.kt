package com.syrino.android.features.live.data

/** A live space as the API sends it. */
class LiveSpaceData(val id: Long = 0, val name: String = "")
