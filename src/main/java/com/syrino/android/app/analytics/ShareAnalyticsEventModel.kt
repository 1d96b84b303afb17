/*
 * Posts a share event directly, without an EventLogBody; the channel and owning space id are set
 * after construction and go out as null when unset.
 */
package com.syrino.android.app.analytics

import com.syrino.android.app.network.NetworkPresenter

/** A share event, posted to the API by [logEvent]. */
class ShareAnalyticsEventModel(
    val event: ShareEvent,
    val objectType: ObjectType,
    val contextType: ObjectType,
    val contextId: String
) {
    var analyticsChannel: String? = null
    var owningSpaceId: Long? = null

    fun logEvent() = NetworkPresenter.postAnalyticsEvent(
        mapOf(
            "name" to event.eventName, "object_type" to objectType.type, "context_type" to contextType.type,
            "context_id" to contextId, "channel" to analyticsChannel, "owning_space_id" to owningSpaceId
        )
    )
}
