package com.syrino.android.features.live.api

import com.syrino.android.app.events.Event
import com.syrino.android.data.json.PersonThinData
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Who is in a live space, as presence tells it, and the search over them; [events] tells each change.
 * While a term is searched, [shown] holds the matches found when it was set.
 */
class LiveSpaceParticipantPresence {
    private val participants = mutableListOf<PersonThinData>()
    private var searchResults = emptyList<PersonThinData>()
    val events = MutableSharedFlow<Event>(extraBufferCapacity = 64)
    var searchTerm = ""
        private set

    val shown get() = if (searchTerm.isBlank()) participants else searchResults

    fun add(people: List<PersonThinData>) {
        participants += people
        events.tryEmit(LiveSpacePresenceItemsAddedEvent(participants.size - people.size, people.size))
    }

    fun setSearchTerm(term: String) {
        searchTerm = term
        searchResults = participants.filter { it.fullName.contains(term.trim(), ignoreCase = true) }
        events.tryEmit(LiveSpacePresenceSearchTermUpdatedEvent)
    }
}
