/*
 * A bare mutable list of untyped items; LargeLocationPromptCard holds one instance.
 */
package com.syrino.android.features.feed.cards.prompt.profile.location

class `LargeLocationPromptCard$completeSuggestedMembersModel$1` {
    val items = mutableListOf<Any>()
}
