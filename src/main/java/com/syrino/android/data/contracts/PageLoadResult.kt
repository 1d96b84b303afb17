/*
 * Outcomes of one page load, as PageLoadStrategy reads them; Failure carries no cause.
 */
package com.syrino.android.data.contracts

/** What loading one page gave. */
sealed class PageLoadResult {
    /** Nothing was loaded because there was nothing left to load. */
    object NoOp : PageLoadResult()
    object Failure : PageLoadResult()
    data class Success(val count: Int, val hasMore: Boolean) : PageLoadResult()
}
