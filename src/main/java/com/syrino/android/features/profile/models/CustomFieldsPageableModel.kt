package com.syrino.android.features.profile.models

import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.contracts.PageLoadResult
import com.syrino.android.data.contracts.PageLoadStrategy
import com.syrino.android.data.models.generic.ListIndexablePageableModel
import com.syrino.android.features.customfields.constants.CustomFieldVisiblityType
import com.syrino.android.features.customfields.models.CustomField
import com.syrino.android.features.customfields.models.CustomFieldScrollTargetState
import com.syrino.android.ui.compose.components.infiniteloading.InfiniteLoadingModel
import kotlinx.coroutines.CompletableDeferred

/** The member's custom fields of one [visibility], loaded a page at a time. */
class CustomFieldsPageableModel(
    val userId: Long,
    val editable: Boolean,
    private val visibility: CustomFieldVisiblityType,
    val required: Boolean,
) : ListIndexablePageableModel<CustomField>() {
    private var page = 1L

    override val nextPageLoadStrategy = PageLoadStrategy { fetchNext() }
    override val previousPageLoadStrategy: PageLoadStrategy? = null

    /**
     * Loads from [page] on, past pages without [scrollTarget]'s field, then hands [onResult] the
     * fields [shown] lacks and the page to load next (null when none is left or the load failed).
     */
    suspend fun loadPage(
        page: Long,
        scrollTarget: CustomFieldScrollTargetState?,
        shown: InfiniteLoadingModel<Long, CustomField>,
        onResult: (List<CustomField>, Long?) -> Unit,
    ) {
        this.page = page
        do {
            val result = nextPageLoadStrategy.load()
        } while (result is PageLoadResult.Success && nextPageLoadStrategy.hasMore &&
            scrollTarget != null && items.none { it.id == scrollTarget.fieldId })
        onResult(items.drop(shown.items.size), this.page.takeIf { nextPageLoadStrategy.hasMore })
    }

    private suspend fun fetchNext(): PageLoadResult {
        if (!nextPageLoadStrategy.hasMore) return PageLoadResult.NoOp
        val result = CompletableDeferred<PageLoadResult>()
        NetworkPresenter.getCustomFields(FragmentNavigator.getCurrentFragment(), page, PER_PAGE, visibility, {
            page++
            items.addAll(it.items)
            result.complete(PageLoadResult.Success(it.size(), it.hasMoreItems()))
        }, { result.complete(PageLoadResult.Failure) })
        return result.await()
    }

    companion object {
        private const val PER_PAGE = 20
    }
}
