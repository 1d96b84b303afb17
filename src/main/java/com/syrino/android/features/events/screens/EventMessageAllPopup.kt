/*
 * Reads its event card, response filter and delete flag from the arguments on every access; the
 * two factories fill different keys. loadMembers builds an RsvpMembersList for one response and
 * starts loading it.
 */
package com.syrino.android.features.events.screens

import androidx.core.os.bundleOf
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.features.events.api.RsvpResponse
import com.syrino.android.features.feed.models.EventCard
import com.syrino.android.ui.fragments.MBFragment

/** Lets the host write to everyone attending an event, or those who gave one of [responses]; [forDelete] when the event is about to be deleted. */
class EventMessageAllPopup : MBFragment() {
    @Suppress("DEPRECATION") val eventCard get() = requireArguments().getSerializable("eventCard") as EventCard
    /**
     * The key is absent in popups made by create, where getBoolean yields false.
     */
    val forDelete get() = requireArguments().getBoolean("forDelete")
    /**
     * Null in popups made by createForDelete, which store no responses.
     */
    @Suppress("DEPRECATION", "UNCHECKED_CAST") val responses get() = requireArguments().getSerializable("responses") as List<RsvpResponse>?
    var isLoadingSpace = false
    var owningSpace: OwnableSpace? = null
    var recipients: RsvpMembersList? = null
        private set

    /** Unless [refresh], members already loaded for [response] stay. */
    fun loadMembers(response: RsvpResponse, refresh: Boolean) {
        // Asking again for YES while YES is loaded does nothing; asking for NO, or passing
        // refresh, replaces the list with a new one.
        if (!refresh && recipients?.response == response) return
        // owningSpace must be set before this call; the load always asks for instance "0", with no
        // completion callback.
        recipients = RsvpMembersList(owningSpace!!, response, eventCard.event.id).also { it.load(this, "0", null) }
    }

    companion object {
        @JvmStatic fun create(eventCard: EventCard, responses: ArrayList<RsvpResponse>) = EventMessageAllPopup().apply { arguments = bundleOf("eventCard" to eventCard, "responses" to responses) }

        /**
         * JvmOverloads also gives Java callers a one-argument form that passes true.
         */
        @JvmStatic @JvmOverloads
        fun createForDelete(eventCard: EventCard, forDelete: Boolean = true) = EventMessageAllPopup().apply { arguments = bundleOf("eventCard" to eventCard, "forDelete" to forDelete) }
    }
}
