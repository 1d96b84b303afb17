/*
 * Builds a card from two stacked text views. The prompt view starts visible and the complete view
 * hidden, and showComplete swaps them once.
 */
package com.syrino.android.features.feed.cards.prompt.profile.location

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

/** A large feed card that asks for the user's location, then shows a complete state. */
class LargeLocationPromptCard(context: Context) : FrameLayout(context) {
    val promptView = TextView(context).also { addView(it) }
    /**
     * Added hidden, so only the prompt shows until showComplete runs.
     */
    val completeView = TextView(context).also { it.visibility = View.GONE; addView(it) }

    val completeSuggestedMembersModel = `LargeLocationPromptCard$completeSuggestedMembersModel$1`()

    /**
     * Only showComplete sets this and nothing here clears it, so completion is one-way.
     */
    var isComplete = false
        private set

    fun showComplete() {
        isComplete = true
        promptView.visibility = View.GONE
        completeView.visibility = View.VISIBLE
    }
}
