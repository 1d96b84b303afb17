/*
 * Gives the segment prompt card one suggested-members list, created along with the card.
 */
package com.syrino.android.features.feed.cards.prompt.profile.segment

/** The feed card that suggests members of the member's segment to follow. */
class LargeSegmentPromptCard {
    val completeSuggestedMembersModel = `LargeSegmentPromptCard$completeSuggestedMembersModel$1`()
}
