package com.syrino.android.app.models.spaces

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.features.live.api.LiveSpaceParticipantPresence
import com.syrino.android.features.live.data.LiveSpaceData

/** A live space the app follows, holding the data last fetched for it. */
class LiveSpaceImpl(val id: Long, val parentSpace: OwnableSpace = OwnableSpace()) {
    var voiceFocus = false
        private set
    val participantPresence = LiveSpaceParticipantPresence()

    fun setVoiceFocusEnabled(enabled: Boolean) {
        voiceFocus = enabled
    }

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
