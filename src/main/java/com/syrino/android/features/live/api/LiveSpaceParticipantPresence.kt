/*
 * Holds the participants and a filtered copy, and announces each change on a shared flow that
 * screens collect. tryEmit never suspends, so an event is dropped when nothing is collecting or
 * when the 64-slot buffer is full.
 */
package com.syrino.android.features.live.api

import com.syrino.android.app.events.Event
import com.syrino.android.data.json.PersonThinData
import kotlinx.coroutines.flow.MutableSharedFlow

/** Who is in a live space, and the search over them: while searching, [shown] holds the matches of the term. */
class LiveSpaceParticipantPresence {
    private val participants = mutableListOf<PersonThinData>()
    private var matches = emptyList<PersonThinData>()
    val events = MutableSharedFlow<Event>(extraBufferCapacity = 64)
    var searchTerm = ""
        private set
    val shown get() = if (searchTerm.isBlank()) participants else matches

    fun add(people: List<PersonThinData>) {
        participants += people
        // startIndex is where the new people begin: 3 existing people plus 2 added gives size 5
        // and an event of (3, 2).
        events.tryEmit(LiveSpacePresenceItemsAddedEvent(participants.size - people.size, people.size))
    }

    fun setSearchTerm(term: String) {
        searchTerm = term
        // Matching ignores case and the spaces around the term. The result is a snapshot, so
        // people added later appear only after the next call.
        matches = participants.filter { it.fullName.contains(term.trim(), true) }
        events.tryEmit(LiveSpacePresenceSearchTermUpdatedEvent)
    }
}
