package com.syrino.android.features.feed.models

import com.syrino.android.data.json.EventData
import com.syrino.android.data.models.Event
import java.io.Serializable

/** An event shown as a card in a feed. */
class EventCard(event: Event) : Serializable {
    var event = event
        private set
    val feedData = FeedItem()

    fun onFeedDataUpdated() {
        feedData.post?.let { event = Event(it) }
    }

    class FeedItem : Serializable {
        var post: EventData? = null
    }
}
