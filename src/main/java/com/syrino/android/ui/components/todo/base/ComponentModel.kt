/*
 * markDirty does nothing until a component sets onDirty. markBusy and markIdle set the flag first,
 * so the re-render sees the new value.
 */
package com.syrino.android.ui.components.todo.base

import com.syrino.android.app.callbacks.MNAction

/** A component's state: once the component shows, marking the model dirty renders it again. */
open class ComponentModel {
    var onDirty: MNAction? = null
    var isBusy = false

    fun markDirty() = apply { onDirty?.run() }

    fun markBusy() {
        isBusy = true
        markDirty()
    }

    fun markIdle() {
        isBusy = false
        markDirty()
    }
}
