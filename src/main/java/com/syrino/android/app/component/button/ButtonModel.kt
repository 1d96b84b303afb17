package com.syrino.android.app.component.button

/** The model of a button: whether it shows its busy spinner. */
open class ButtonModel {
    var isBusy = false
        private set

    /** Shows or hides the busy spinner (the button can't be pressed while busy). */
    fun markBusy(busy: Boolean = true) {
        isBusy = busy
    }
}
