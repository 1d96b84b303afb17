/*
 * Holds a title bar's state, changed only through its methods: the title and back action set
 * together, a colour taken from a FlexSpace, and two flags for hiding actions on the right. None
 * of the methods triggers a render.
 */
package com.syrino.android.ui.components.headers

import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.ui.components.todo.base.ComponentModel

/** A screen's title, what its back button does, and its background colour. */
class TitleModel : ComponentModel() {
    var titleRes = 0
        private set
    var onBack: (() -> Unit)? = null
        private set
    var color = 0
        private set

    fun setThemeContext(space: FlexSpace) = apply { color = space.theme }

    var isPrimaryRightGone = false
        private set

    fun togglePrimaryRightGone() {
        // Flips the flag, so two calls restore it.
        isPrimaryRightGone = !isPrimaryRightGone
    }

    /** Whether the second action on the right is hidden. */
    var isSecondaryRightGone = false
        private set

    fun toggleSecondaryRightGone() {
        isSecondaryRightGone = !isSecondaryRightGone
    }

    fun setTitle(titleRes: Int, onBack: () -> Unit) {
        this.titleRes = titleRes
        this.onBack = onBack
    }
}
