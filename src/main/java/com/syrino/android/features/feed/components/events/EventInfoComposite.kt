/*
 * Shows an event's details and holds the member's event pass once it is set. A calendar sync
 * button is created and attached as soon as the composite is built.
 */
package com.syrino.android.features.feed.components.events

import android.content.Context
import com.syrino.android.R
import com.syrino.android.data.json.EventPassData
import com.syrino.android.data.models.Event
import com.syrino.android.ui.components.ContainerComponent
import com.syrino.android.ui.components.LegacyButtonComponent
import com.syrino.android.ui.components.LegacyButtonModel
import feed.actions.NavigationAction

/** The details of an event in its post: time, place, link, the member's event pass and calendar sync. */
class EventInfoComposite(context: Context, private val event: Event) : ContainerComponent(context) {
    /** The member's pass for the event, once fetched. */
    var eventPass: EventPassData? = null

    /**
     * Built during construction. It is rendered before its rootView gets a listener that runs
     * NavigationAction with 4, and it is then added as this container's child, so the button is
     * present from the start.
     */
    val calendarSyncButton = LegacyButtonComponent(context, LegacyButtonModel(context.getString(R.string.events_cal_sync))).apply {
        renderAndPopulate()
        rootView.setOnClickListener { NavigationAction(4).run() }
        addChild(this)
    }

    /**
     * Returns the event the composite was built with; the field is private and cannot be replaced.
     */
    fun currentEvent() = event
}
