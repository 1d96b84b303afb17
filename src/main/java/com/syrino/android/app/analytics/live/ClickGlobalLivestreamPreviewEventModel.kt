/*
 * Logs a livestream preview click as a live space click event, with the live space id turned into
 * a string.
 */
package com.syrino.android.app.analytics.live

import com.syrino.android.app.analytics.ClickAnalyticsEventModel
import com.syrino.android.app.analytics.ClickEvent
import com.syrino.android.app.analytics.ObjectType

class ClickGlobalLivestreamPreviewEventModel(private val liveSpaceId: Long, private val event: ClickEvent) {
    fun logEvent() = ClickAnalyticsEventModel(event, ObjectType.LIVE_SPACE, liveSpaceId.toString()).logEvent()
}
