package com.syrino.android.data.json

/** A cheer on a post; [createdAt] is epoch milliseconds. */
class CheerData(var id: Long = 0, var createdAt: Long = 0)
