package com.syrino.android.app.models.spaces.features

import com.syrino.android.data.json.PersonThinData
import com.syrino.android.features.feed.screens.DeferredActionRunner

/** The feed of a space or network ([parentId]) and the members the server last saw on it. */
open class BaseFeedImpl(val parentId: Long) {
    val lastSeenMembers = mutableListOf<PersonThinData>()

    fun updateRemoteLastSeen(members: List<PersonThinData>) {
        lastSeenMembers.clear()
        lastSeenMembers += members
    }

    /** Keeps [members] and tells the screens the feed changed. */
    fun onLastSeen(members: List<PersonThinData>) = DeferredActionRunner(this, members, 23).run()
}
