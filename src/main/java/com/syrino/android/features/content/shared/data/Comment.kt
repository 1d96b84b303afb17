package com.syrino.android.features.content.shared.data

/** A comment on a post, as the API sends it. */
class Comment(val id: Long = 0, val body: String = "")
