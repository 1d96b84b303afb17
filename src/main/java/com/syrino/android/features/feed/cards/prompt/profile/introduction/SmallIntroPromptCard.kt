package com.syrino.android.features.feed.cards.prompt.profile.introduction

import com.syrino.android.ui.fragments.MBFragment

/** The feed card that asks the member to introduce themselves. */
class SmallIntroPromptCard {
    /** Opens the screen the prompt leads to. */
    fun launchPromptFragment(fragment: MBFragment) = fragment.show()
}
