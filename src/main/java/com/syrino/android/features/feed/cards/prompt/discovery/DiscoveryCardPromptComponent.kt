/*
 * Ties a discovery prompt to the PromptCardModel it belongs to.
 */
package com.syrino.android.features.feed.cards.prompt.discovery

import com.syrino.android.features.feed.cards.prompt.PromptCardModel

class DiscoveryCardPromptComponent(val model: PromptCardModel)
