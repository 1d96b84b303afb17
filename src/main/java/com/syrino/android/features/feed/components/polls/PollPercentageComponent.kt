/*
 * Wraps an existing view as a poll's percentage display.
 */
package com.syrino.android.features.feed.components.polls

import android.view.View
import com.syrino.android.ui.components.ViewComponent

class PollPercentageComponent(view: View) : ViewComponent(view)
