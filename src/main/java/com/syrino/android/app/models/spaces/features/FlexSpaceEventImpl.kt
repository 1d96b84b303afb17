package com.syrino.android.app.models.spaces.features

/** The events feature of the space [parentId]: its unseen events' marker and count. */
class FlexSpaceEventImpl(val parentId: Long) {
    var hasNewEvents = false
    var newEventCount = 0

    fun clearNewEvents(resetCount: Boolean) {
        hasNewEvents = false
        if (resetCount) newEventCount = 0
    }
}

class NetworkEventImpl(val parentId: Long)
