package com.syrino.android.app.models.spaces

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.live.data.LiveSpaceData

/** A live space the app follows, holding the data last fetched for it. */
class LiveSpaceImpl(val id: Long) {
    var data: LiveSpaceData? = null
        private set

    companion object {
        /** Keeps the fetched [data] on [space], then runs [onLoaded]. */
        @JvmStatic
        fun handleLiveSpaceData(space: LiveSpaceImpl, onLoaded: MNAction, data: LiveSpaceData) {
            space.data = data
            onLoaded.run()
        }
    }
}
