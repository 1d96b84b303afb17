package com.syrino.android.ui.components.headers

/** A screen's title and what its back button does. */
class TitleModel {
    var titleRes = 0
        private set
    var onBack: (() -> Unit)? = null
        private set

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
