/*
 * Sealed, so a when over these events can list every case; the presence class emits the
 * items-added and search-term kinds.
 */
package com.syrino.android.features.live.api

import com.syrino.android.app.events.Event

/** A change of who is in a live space; positions are in the whole list. */
sealed interface LiveSpacePresenceEvent : Event

class LiveSpacePresenceItemsAddedEvent(val startIndex: Int, val count: Int) : LiveSpacePresenceEvent

class LiveSpacePresenceItemRemovedEvent(val index: Int) : LiveSpacePresenceEvent

object LiveSpacePresenceRefreshedEvent : LiveSpacePresenceEvent

object LiveSpacePresenceSearchTermUpdatedEvent : LiveSpacePresenceEvent
