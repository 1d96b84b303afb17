/*
 * Pages through a member's custom fields for an infinite-loading list. loadPage sets the page and
 * runs the load strategy built on fetchNext. It then reports the fields not yet shown, plus the
 * next page number, or null when no pages are left.
 */
package com.syrino.android.features.profile.models

import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.contracts.PageLoadResult
import com.syrino.android.data.contracts.PageLoadStrategy
import com.syrino.android.data.models.generic.ListIndexablePageableModel
import com.syrino.android.features.customfields.constants.CustomFieldVisiblityType
import com.syrino.android.features.customfields.models.CustomField
import com.syrino.android.features.customfields.models.CustomFieldScrollTargetState
import com.syrino.android.ui.compose.components.infiniteloading.InfiniteLoadingModel
import kotlinx.coroutines.CompletableDeferred

class CustomFieldsPageableModel(userId: Long, editable: Boolean, private val visibility: CustomFieldVisiblityType, required: Boolean) :
    ListIndexablePageableModel<CustomField>() {
    private var page = 1L
    override val nextPageLoadStrategy = PageLoadStrategy { fetchNext() }
    override val previousPageLoadStrategy: PageLoadStrategy? = null

    suspend fun loadPage(page: Long, scrollTarget: CustomFieldScrollTargetState?, shown: InfiniteLoadingModel<Long, CustomField>, onResult: (List<CustomField>, Long?) -> Unit) {
        this.page = page
        nextPageLoadStrategy.load()
        // With 25 fields loaded and 20 shown, only the last 5 are passed on. The page has already
        // been advanced, so it names the next page to fetch.
        onResult(items.drop(shown.items.size), this.page.takeIf { nextPageLoadStrategy.hasMore })
    }

    private suspend fun fetchNext(): PageLoadResult = if (!nextPageLoadStrategy.hasMore) PageLoadResult.NoOp else CompletableDeferred<PageLoadResult>().apply {
        NetworkPresenter.getCustomFields(null, {
            // Advanced only on success, so a failed page is requested again next time.
            page++
            items += it.items
            complete(PageLoadResult.Success(it.size(), it.hasMore))
        }, { complete(PageLoadResult.Failure) }, "?page=$page&visibility=${visibility.name.lowercase()}")
    }.await()
}
