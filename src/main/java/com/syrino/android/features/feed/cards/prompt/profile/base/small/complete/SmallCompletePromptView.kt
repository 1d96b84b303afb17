/*
 * Fills a text view with a prompt card's title and makes it visible.
 */
package com.syrino.android.features.feed.cards.prompt.profile.base.small.complete

import android.content.Context
import android.view.View
import android.widget.TextView
import com.syrino.android.features.feed.cards.prompt.profile.base.small.SmallIndividualPromptCard

/** What a small prompt card shows once the user has answered it. */
class SmallCompletePromptView(context: Context) : TextView(context) {
    fun populateFromPrompt(card: SmallIndividualPromptCard) {
        text = card.promptTitle
        // Visibility is forced on, so a view hidden earlier shows again each time it is populated.
        visibility = View.VISIBLE
    }
}
