package com.syrino.android.data.json

/** An item of a space's feed. */
class FeedData(val id: Long = 0, val title: String = "")
