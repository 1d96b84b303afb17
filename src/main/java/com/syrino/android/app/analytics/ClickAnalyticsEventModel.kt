/*
 * Builds a click event body from the event name, the click action and the object's type and id.
 */
package com.syrino.android.app.analytics

import com.syrino.android.app.analytics.json.body.EventLogBody

/** A click, posted to the API by [logEvent]. */
class ClickAnalyticsEventModel(val event: ClickEvent, val objectType: ObjectType, val objectId: String) {
    fun logEvent() = Analytics.logEvent(EventLogBody(event.eventName, Action.CLICK.action, objectType.type, objectId))
}
