package com.syrino.android.data.json

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.feed.screens.DeferredActionRunner

/** The few fields of a member that lists carry. */
class PersonThinData(val id: Long = 0, val fullName: String = "", val avatarUrl: String = "") {
    /** Unblocks the member; [onUnblocked] runs once the API has. */
    fun unblock(onUnblocked: MNAction) = DeferredActionRunner(this, onUnblocked, 25).run()
}
