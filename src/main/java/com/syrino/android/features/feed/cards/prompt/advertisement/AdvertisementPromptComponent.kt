/*
 * Ties an advertisement prompt to the PromptCardModel it belongs to.
 */
package com.syrino.android.features.feed.cards.prompt.advertisement

import com.syrino.android.features.feed.cards.prompt.PromptCardModel

class AdvertisementPromptComponent(val model: PromptCardModel)
