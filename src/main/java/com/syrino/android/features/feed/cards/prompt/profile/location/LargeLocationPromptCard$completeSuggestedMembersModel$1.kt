package com.syrino.android.features.feed.cards.prompt.profile.location

/** Named as the compiler names it in LargeLocationPromptCard. */
class `LargeLocationPromptCard$completeSuggestedMembersModel$1` {
    val items = mutableListOf<Any>()
}
