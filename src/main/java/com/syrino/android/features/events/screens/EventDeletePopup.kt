/*
 * A fragment holding an event card, which must be set before it is first read.
 */
package com.syrino.android.features.events.screens

import com.syrino.android.features.feed.models.EventCard
import com.syrino.android.ui.fragments.MBFragment

class EventDeletePopup : MBFragment() {
    lateinit var eventCard: EventCard
}
