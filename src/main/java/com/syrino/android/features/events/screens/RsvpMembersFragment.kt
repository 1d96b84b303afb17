/*
 * Keeps one RsvpMembersList per response for an event. Adding a list for a response replaces the
 * earlier one, and loadMembers throws through getValue if no list was added for that response.
 */
package com.syrino.android.features.events.screens

import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.features.events.api.RsvpResponse
import com.syrino.android.ui.fragments.MBFragment

class RsvpMembersFragment(val eventId: Long = 0) : MBFragment() {
    var requestId: String? = null
    val lists = mutableMapOf<RsvpResponse, RsvpMembersList>()

    fun addMembersList(space: OwnableSpace, response: RsvpResponse) {
        lists[response] = RsvpMembersList(space, response, eventId)
    }

    fun loadMembers(instanceIndex: String, response: RsvpResponse) = lists.getValue(response).load(this, instanceIndex, null)
}
