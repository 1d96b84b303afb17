/*
 * When invoked, turns a title button's action number into a call on the editor's model; any other
 * number does nothing.
 */
package com.syrino.android.features.profile.screens

/** A button of the profile editor's title; 9 is "Edit", which loads what the editor needs. */
class ButtonClickAction(val fragment: ProfileEditFragment, val action: Int) : () -> Unit {
    override fun invoke() {
        when (action) {
            // Passing false reloads only what is missing and keeps the editor's scroll target.
            9 -> fragment.model.load(false, fragment.scrollTarget)
        }
    }
}
