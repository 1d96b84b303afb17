/*
 * Holds an event for feed display. onFeedDataUpdated refreshes it from the post that the card's
 * feed data carries.
 */
package com.syrino.android.features.feed.models

import com.syrino.android.data.json.EventData
import com.syrino.android.data.models.Event
import com.syrino.android.features.events.api.RsvpResponse
import com.syrino.android.features.feed.screens.DeferredActionRunner
import java.io.Serializable

/** An event shown as a card in a feed. */
class EventCard(event: Event) : Serializable {
    /** Opens the message to the members who answered [response]. */
    fun messageAll(response: RsvpResponse) = DeferredActionRunner(this, response, 26).run()

    /**
     * Replaced only by onFeedDataUpdated, using feedData.post; a null post leaves the current
     * event in place.
     */
    var event = event
        private set
    val feedData = FeedItem()

    fun onFeedDataUpdated() {
        feedData.post?.let { event = Event(it) }
    }

    /**
     * Serializable too, so it travels with the card when the card is serialized.
     */
    class FeedItem : Serializable {
        var post: EventData? = null
    }
}
