package com.syrino.android.features.feed.components.events

import android.content.Context
import com.syrino.android.data.json.EventPassData
import com.syrino.android.data.models.Event
import com.syrino.android.ui.components.ContainerComponent

/** The details of an event in its post: time, place, link and the member's event pass. */
class EventInfoComposite(context: Context, private val event: Event) : ContainerComponent(context) {
    /** The member's pass for the event, once fetched. */
    var eventPass: EventPassData? = null

    fun currentEvent() = event

    companion object {
        @JvmStatic fun create(context: Context, event: Event) = EventInfoComposite(context, event)
    }
}
