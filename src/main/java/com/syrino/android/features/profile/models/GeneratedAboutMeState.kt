/*
 * Either the about-me offer shows, with a way to dismiss it, or it is hidden.
 */
package com.syrino.android.features.profile.models

/** The profile editor's offer to write an about-me text. */
sealed class GeneratedAboutMeState {
    /** The offer shows; [onDismiss] takes it away. */
    class Default(val onDismiss: () -> Unit) : GeneratedAboutMeState()

    object Hidden : GeneratedAboutMeState()
}
