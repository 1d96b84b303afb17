/*
 * Holds the feed screen that a prompt card is shown from.
 */
package com.syrino.android.features.feed.cards.prompt

import com.syrino.android.features.feed.screens.BaseFeedFragment

class PromptCardModel(val feedHost: BaseFeedFragment)
