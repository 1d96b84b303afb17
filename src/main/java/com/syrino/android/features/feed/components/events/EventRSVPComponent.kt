/*
 * Wraps an existing view as the RSVP part of an event.
 */
package com.syrino.android.features.feed.components.events

import android.view.View
import com.syrino.android.ui.components.ViewComponent

class EventRSVPComponent(view: View) : ViewComponent(view)
