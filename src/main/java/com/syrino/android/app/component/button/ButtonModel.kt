package com.syrino.android.app.component.button

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.strings.MNString

/** The model of a button: whether it shows its busy spinner. */
open class ButtonModel {
    var buttonText: MNString? = null
        private set
    var onDirty: MNAction? = null

    fun setButtonText(text: MNString) {
        buttonText = text
    }

    fun markDirty() = onDirty?.run()

    var isBusy = false
        private set

    /** Shows or hides the busy spinner (the button can't be pressed while busy). */
    fun markBusy(busy: Boolean = true) {
        isBusy = busy
    }
}
