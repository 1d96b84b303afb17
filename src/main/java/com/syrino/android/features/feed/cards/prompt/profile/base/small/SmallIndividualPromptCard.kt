/*
 * Puts a small prompt card back at its resting horizontal offset and full opacity after a
 * transition.
 */
package com.syrino.android.features.feed.cards.prompt.profile.base.small

import android.content.Context
import android.widget.FrameLayout

/** A small feed card that asks the user to fill in one thing on their profile. */
class SmallIndividualPromptCard(context: Context, var promptTitle: String = "") : FrameLayout(context) {
    /** Ends any transition and puts the card back at rest, fading back in when [animated] is true. */
    fun clearTransitionState(animated: Boolean) {
        // Cancelling first stops a running animation from writing its own offset or alpha over the
        // reset values.
        animate().cancel()
        translationX = 0f
        if (animated) animate().alpha(1f).start() else alpha = 1f
    }
}
