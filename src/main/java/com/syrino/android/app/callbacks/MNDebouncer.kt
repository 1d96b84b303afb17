package com.syrino.android.app.callbacks

import app.consumers.MultiActionConsumer

class MNDebouncer {
    var isBusy = false

    fun release() {
        isBusy = false
    }

    fun debouncedAction(action: MNAction) = MNAction { MultiActionConsumer(this, { _: Any? -> action.run() }, 7).accept(null) }
}
