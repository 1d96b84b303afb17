/*
 * The live badge always uses the live_badge background. For example, showText true with showIcon
 * false gives the live label and no icon; size passes through unchanged.
 */
package com.syrino.android.models.view

import com.syrino.android.R

/** What a badge shows: a label, if any, and an icon, if any, on a coloured background; a larger [size] makes the label larger. */
class BadgeModel(val textRes: Int?, val backgroundRes: Int, val iconRes: Int? = null, val size: Int = 0) {
    companion object {
        @JvmStatic fun createLiveBadge(size: Int = 0, showText: Boolean, showIcon: Boolean = false) =
            BadgeModel(if (showText) R.string.live else null, R.drawable.live_badge, if (showIcon) R.drawable.ic_live_presence else null, size)
    }
}
