package com.syrino.android.features.feed.models

import com.syrino.android.data.models.Event
import com.syrino.android.features.events.api.RsvpResponse
import com.syrino.android.features.feed.screens.DeferredActionRunner
import java.io.Serializable

/** An event shown as a card in a feed. */
class EventCard(val event: Event) : Serializable {
    /** Opens the message to the members who answered [response]. */
    fun messageAll(response: RsvpResponse) = DeferredActionRunner(this, response, 26).run()
}
