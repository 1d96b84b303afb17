package com.syrino.android.app.component.button

/** The model of a button: whether it shows its busy spinner, and whether it needs rendering again. */
open class ButtonModel {
    var isBusy = false
        private set
    var isDirty = false

    /** Shows or hides the busy spinner (the button can't be pressed while busy). */
    fun markBusy(busy: Boolean = true) {
        isBusy = busy
        isDirty = true
    }
}
