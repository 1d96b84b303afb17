/*
 * Presents a fixed list as pageable data: init copies it into items once, loading the next page
 * always reports zero items with no more to come, and there is no previous-page loader.
 */
package com.syrino.android.data.models.generic

import com.syrino.android.data.contracts.PageLoadResult
import com.syrino.android.data.contracts.PageLoadStrategy

/** A list at hand as its only page. */
class SimpleIndexablePageableModel<T>(data: List<T>) : ListIndexablePageableModel<T>() {
    override val nextPageLoadStrategy = PageLoadStrategy { PageLoadResult.Success(0, false) }
    override val previousPageLoadStrategy: PageLoadStrategy? = null

    init {
        items += data
    }
}
