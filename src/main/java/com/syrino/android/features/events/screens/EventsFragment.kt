/*
 * Offers a static factory returning a new events fragment without arguments.
 */
package com.syrino.android.features.events.screens

import com.syrino.android.ui.fragments.MBFragment

/** The network's events. */
class EventsFragment : MBFragment() {
    companion object {
        @JvmStatic fun create() = EventsFragment()
    }
}
