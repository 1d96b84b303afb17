/*
 * Used as a semantics block, it sets properties chosen by a number.
 */
package com.syrino.android.features.profile.screens

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

/** Sets the semantics of the element numbered [kind]: 6, the cover photo dialog, gets its test tag. */
class SemanticsSetter(val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Any other kind sets nothing.
        if (kind == 6) receiver.testTag = "cover_photo_dialog"
    }
}
