package com.syrino.android.features.events.screens

import com.syrino.android.features.feed.models.EventCard
import com.syrino.android.ui.fragments.MBFragment

/** Lets the host write to everyone attending an event; [forDelete] when the event is about to be deleted. */
class EventMessageAllPopup private constructor(val eventCard: EventCard, val forDelete: Boolean) : MBFragment() {
    companion object {
        @JvmStatic @JvmOverloads
        fun createForDelete(eventCard: EventCard, forDelete: Boolean = true) = EventMessageAllPopup(eventCard, forDelete)
    }
}
