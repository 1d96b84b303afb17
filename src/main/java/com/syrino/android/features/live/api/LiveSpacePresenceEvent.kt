package com.syrino.android.features.live.api

import com.syrino.android.app.events.Event

/** A change to who is in a live space; the positions are in the whole participant list. */
sealed interface LiveSpacePresenceEvent : Event

class LiveSpacePresenceItemsAddedEvent(val startIndex: Int, val count: Int) : LiveSpacePresenceEvent

class LiveSpacePresenceItemRemovedEvent(val index: Int) : LiveSpacePresenceEvent

object LiveSpacePresenceRefreshedEvent : LiveSpacePresenceEvent

object LiveSpacePresenceSearchTermUpdatedEvent : LiveSpacePresenceEvent
