package com.syrino.android.app.models.spaces

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.data.json.space.SegmentData

/** A segment the app follows, holding the data last fetched for it. */
class SegmentImpl(val id: Long) {
    var data: SegmentData? = null
        private set

    companion object {
        /** Keeps the fetched [data] on [segment], then runs [onLoaded]. */
        @JvmStatic
        fun handleSegmentData(segment: SegmentImpl, onLoaded: MNAction, data: SegmentData) {
            segment.data = data
            onLoaded.run()
        }
    }
}
