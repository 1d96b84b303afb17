/*
 * Keeps untyped items in a mutable list; clear() empties it in place, so the same list object
 * stays.
 */
package com.syrino.android.features.feed.cards.prompt.profile.segment

/** The suggested members a LargeSegmentPromptCard shows (named as the compiler names it there). */
class `LargeSegmentPromptCard$completeSuggestedMembersModel$1` {
    val items = mutableListOf<Any>()

    fun clear() = items.clear()
}
