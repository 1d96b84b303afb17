package com.syrino.android.models.view

import com.syrino.android.R

/** What a badge shows: a label, if any, on a coloured background. */
class BadgeModel(val textRes: Int?, val backgroundRes: Int) {
    companion object {
        @JvmStatic fun createLiveBadge(showText: Boolean) = BadgeModel(if (showText) R.string.live else null, R.drawable.live_badge)
    }
}
