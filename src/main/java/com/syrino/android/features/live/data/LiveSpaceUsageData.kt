/*
 * Carries the remaining hours and an attendee cap, both zero by default, so a default instance
 * counts as empty.
 */
package com.syrino.android.features.live.data

/** How much of the network's engagement boost is left; a network without the boost allows no attendees. */
class LiveSpaceUsageData(val remainingHours: Double = 0.0, val maxAttendees: Int = 0) {
    fun isNotEmpty() = maxAttendees > 0
}
