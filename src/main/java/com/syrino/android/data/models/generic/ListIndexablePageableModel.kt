/*
 * A list paged in both directions, with an optional previous-page strategy.
 */
package com.syrino.android.data.models.generic

import com.syrino.android.data.contracts.PageLoadStrategy

/** A list that is loaded a page at a time. */
abstract class ListIndexablePageableModel<T> {
    val items = mutableListOf<T>()
    abstract val nextPageLoadStrategy: PageLoadStrategy
    abstract val previousPageLoadStrategy: PageLoadStrategy?

    open fun clear() {
        // Resets only the previous-page strategy, if any; items and nextPageLoadStrategy are
        // untouched here.
        previousPageLoadStrategy?.clear()
    }
}
