package com.syrino.android.app.models.spaces.features

/** The events feature of the space [parentId]: its marker and count of events the member has not seen. */
class FlexSpaceEventImpl(val parentId: Long) {
    var hasNewEvents = false
    var newEventCount = 0

    /** Drops the marker, and the count too when [resetCount]. */
    fun clearNewEvents(resetCount: Boolean) {
        hasNewEvents = false
        if (resetCount) newEventCount = 0
    }
}
