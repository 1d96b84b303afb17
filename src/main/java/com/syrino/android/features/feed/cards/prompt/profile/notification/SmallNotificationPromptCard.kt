/*
 * Holds a transition flag that only goToTransitionState sets and nothing here clears.
 */
package com.syrino.android.features.feed.cards.prompt.profile.notification

/** The feed card that asks the member to turn notifications on, then thanks them in its transition state. */
class SmallNotificationPromptCard {
    var isInTransitionState = false
        private set

    fun goToTransitionState() {
        isInTransitionState = true
    }
}
