/*
 * Pages through the network's members, 20 at a time, for the people explorer. loadNext asks
 * NetworkPresenter for the current page and then suspends on a CompletableDeferred. A failure
 * completes that deferred with Failure. onLoaded stores the members, then completes the deferred
 * it is given with Success. clear starts over from page 1.
 */
package com.syrino.android.features.peopleexplorer.models

import app.callbacks.SwitchingCallback
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.contracts.PageLoadResult
import com.syrino.android.data.contracts.PageLoadStrategy
import com.syrino.android.data.json.ListData
import com.syrino.android.data.models.Person
import com.syrino.android.data.models.generic.ListIndexablePageableModel
import kotlinx.coroutines.CompletableDeferred

/** The network's members, loaded a page at a time for the people explorer. */
class PeopleExplorerLoader : ListIndexablePageableModel<Person>() {
    private var page = 1

    override val nextPageLoadStrategy = PageLoadStrategy { loadNext() }
    override val previousPageLoadStrategy: PageLoadStrategy? = null

    private suspend fun loadNext(): PageLoadResult {
        // Skips the request once the strategy reports no more pages.
        if (!nextPageLoadStrategy.hasMore) return PageLoadResult.NoOp
        val result = CompletableDeferred<PageLoadResult>()
        NetworkPresenter.getMembers(FragmentNavigator.getCurrentFragment(), page, PER_PAGE,
            SwitchingCallback(this, result, 0xe), { result.complete(PageLoadResult.Failure) })
        return result.await()
    }

    override fun clear() {
        page = 1
        nextPageLoadStrategy.clear()
    }

    /** Takes a loaded page: keeps its members and moves on to the next page. */
    @Suppress("UNCHECKED_CAST")
    fun onLoaded(result: CompletableDeferred<PageLoadResult>, members: ListData<*>) {
        // Advanced before completing, so the next load asks for the following page. For example,
        // after page 1 arrives, page becomes 2. The items are assumed to be Person.
        page++
        items.addAll(members.items as List<Person>)
        result.complete(PageLoadResult.Success(members.size(), members.hasMoreItems()))
    }

    companion object {
        private const val PER_PAGE = 20
    }
}
