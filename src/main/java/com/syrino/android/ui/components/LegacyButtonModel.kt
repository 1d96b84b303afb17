/*
 * Keeps a button's label and its busy and enabled flags. The flags change only through the mark
 * methods, and each call then runs onChange, even when the value stays the same, so the bound
 * component redraws.
 */
package com.syrino.android.ui.components

import com.syrino.android.app.callbacks.MNAction

/** The model of a button component: its label, and whether its work is running. */
class LegacyButtonModel(val text: String = "") {
    var isBusy = false
        private set
    var isEnabled = true
        private set
    /** Set by the component to re-render when the busy state changes. */
    var onChange: MNAction? = null

    fun markBusy() {
        isBusy = true
        onChange?.run()
    }

    fun markEnabled(enabled: Boolean) {
        isEnabled = enabled
        onChange?.run()
    }

    fun markIdle() {
        isBusy = false
        onChange?.run()
    }
}
