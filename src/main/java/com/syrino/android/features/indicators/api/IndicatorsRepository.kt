/*
 * Keeps one event per space id in memory for the app's lifetime; updating a space replaces its
 * previous event.
 */
package com.syrino.android.features.indicators.api

import com.syrino.android.data.models.Event

/** What the app's indicators show, kept between screens: the next event of each space. */
object IndicatorsRepository {
    private val upcomingEvents = mutableMapOf<Long, Event>()

    @JvmStatic
    fun updateUpcomingEvent(spaceId: Long, event: Event) {
        upcomingEvents[spaceId] = event
    }
}
