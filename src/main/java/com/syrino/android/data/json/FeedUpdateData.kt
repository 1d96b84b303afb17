package com.syrino.android.data.json

/** A realtime change to a feed, as the API pushes it. */
class FeedUpdateData
