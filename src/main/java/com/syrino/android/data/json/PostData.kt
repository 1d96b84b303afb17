package com.syrino.android.data.json

/** A post as the API sends it. */
class PostData(val id: Long = 0, val title: String = "")
