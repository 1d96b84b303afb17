/*
 * Turns an event body into a map of API field names and posts it; a null spaceId goes into the map
 * as null.
 */
package com.syrino.android.app.analytics

import com.syrino.android.app.analytics.json.body.EventLogBody
import com.syrino.android.app.network.NetworkPresenter

/** Reports what members do to the API's analytics. */
object Analytics {
    @JvmStatic
    fun logEvent(body: EventLogBody) = NetworkPresenter.postAnalyticsEvent(
        mapOf(
            "name" to body.name, "action" to body.action, "object_type" to body.objectType,
            "object_id" to body.objectId, "space_id" to body.spaceId
        )
    )
}
