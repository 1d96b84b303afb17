package com.syrino.android.app.component.searchbar

import com.syrino.android.app.callbacks.MNAction

/** A search field's state: whether it shows and what has been typed; [onSearch] runs on each new term. */
class SearchBarModel {
    var onSearch: MNAction? = null
    var searchTerm = ""
        set(value) {
            field = value
            onSearch?.run()
        }
    var isVisible = false
        private set

    /** Told when the state changes, so the component draws it again. */
    var onChanged: (() -> Unit)? = null

    fun toggleVisible(visible: Boolean) {
        isVisible = visible
        onChanged?.invoke()
    }
}
