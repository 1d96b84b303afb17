/*
 * setSearchTerm only stores the term and does no filtering. Callers fill memberList, and the space
 * in LiveParticipantsModel can be replaced.
 */
package com.syrino.android.features.live.models

import com.syrino.android.app.models.spaces.LiveSpaceImpl
import com.syrino.android.data.json.PersonThinData

/** A search of a live space's members: the term typed and the members picked. */
class MemberSearch {
    var searchTerm = ""
        private set
    val memberList = mutableListOf<PersonThinData>()

    fun setSearchTerm(term: String) {
        searchTerm = term
    }
}

/** What the participants screen shows: the live space whose presence it searches. */
class LiveParticipantsModel(var liveSpace: LiveSpaceImpl)
