package com.syrino.android.app.analytics.json.body

/** An analytics event as posted to the API. */
class EventLogBody(
    val name: String,
    val action: String,
    val objectType: String,
    val objectId: String,
    val spaceId: Long? = null,
)
