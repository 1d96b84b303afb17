/*
 * Applies live-space presence events to the participants adapter of a
 * LiveSpaceParticipantsFragment, turning each event into the matching adapter notify call. Events
 * of any other type are ignored, and nothing happens while the fragment has no adapter.
 */
package app.live.callbacks

import com.syrino.android.app.events.Event
import com.syrino.android.features.live.api.LiveSpacePresenceEvent
import com.syrino.android.features.live.api.LiveSpacePresenceItemRemovedEvent
import com.syrino.android.features.live.api.LiveSpacePresenceItemsAddedEvent
import com.syrino.android.features.live.api.LiveSpacePresenceRefreshedEvent
import com.syrino.android.features.live.api.LiveSpacePresenceSearchTermUpdatedEvent
import com.syrino.android.features.live.views.fragments.LiveSpaceParticipantsFragment

// Presence changes are only applied item by item while no search term is active;
// a changed search term always refreshes the whole list.
suspend fun collect(fragment: LiveSpaceParticipantsFragment, event: Event) {
    when (event) {
        is LiveSpacePresenceEvent -> {
            // isBlank treats a whitespace-only search term as no search.
            val searchEmpty = fragment.space.participantPresence.searchTerm.isBlank()

            when (event) {
                is LiveSpacePresenceItemsAddedEvent -> {
                    if (searchEmpty)
                        // For example, startIndex 3 with count 2 marks positions 3 and 4 as
                        // inserted.
                        fragment.adapter?.notifyItemRangeInserted(event.startIndex, event.count)
                }
                is LiveSpacePresenceItemRemovedEvent -> {
                    if (searchEmpty)
                        fragment.adapter?.notifyItemRemoved(event.index)
                }
                is LiveSpacePresenceRefreshedEvent -> {
                    if (searchEmpty)
                        // The whole list is redrawn here because a refresh event carries no
                        // positions.
                        fragment.adapter?.notifyDataSetChanged()
                }
                is LiveSpacePresenceSearchTermUpdatedEvent -> {
                    fragment.adapter?.notifyDataSetChanged()
                }
            }
        }
    }
}
