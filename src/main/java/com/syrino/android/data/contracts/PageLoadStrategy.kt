/*
 * Wraps a suspending page loader and tracks whether more pages remain.
 */
package com.syrino.android.data.contracts

/** Loads the pages of one direction and remembers whether more are left. */
class PageLoadStrategy(private val loadPage: suspend () -> PageLoadResult) {
    var hasMore = true

    /**
     * Only Success updates hasMore; Failure and NoOp leave it unchanged.
     */
    suspend fun load(): PageLoadResult = loadPage().also { if (it is PageLoadResult.Success) hasMore = it.hasMore }

    /** Forgets how far loading went, so the next load starts again. */
    fun clear() {
        hasMore = true
    }
}
