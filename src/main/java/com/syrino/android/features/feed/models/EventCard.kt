package com.syrino.android.features.feed.models

import com.syrino.android.data.models.Event
import java.io.Serializable

/** An event shown as a card in a feed. */
class EventCard(val event: Event) : Serializable
