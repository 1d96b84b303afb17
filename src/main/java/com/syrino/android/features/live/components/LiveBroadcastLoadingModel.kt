/*
 * A component model that is busy from construction; finish clears the busy flag and then runs a
 * DeferredActionRunner with the model.
 */
package com.syrino.android.features.live.components

import com.syrino.android.features.feed.screens.DeferredActionRunner
import com.syrino.android.ui.components.todo.base.ComponentModel

/** Busy while the broadcast connects. */
class LiveBroadcastLoadingModel : ComponentModel() {
    init {
        isBusy = true
    }

    /** May run off the main thread. */
    fun finish() {
        isBusy = false
        DeferredActionRunner(this, null, 18).run()
    }
}
