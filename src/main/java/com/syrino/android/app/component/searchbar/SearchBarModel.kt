package com.syrino.android.app.component.searchbar

/** A search field's state: whether it shows and what has been typed. */
class SearchBarModel {
    var searchTerm = ""
    var isVisible = false
        private set

    /** Told when the state changes, so the component draws it again. */
    var onChanged: (() -> Unit)? = null

    fun toggleVisible(visible: Boolean) {
        isVisible = visible
        onChanged?.invoke()
    }
}
