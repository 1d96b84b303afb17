/*
 * Loads the gifts a user has received one page of 20 at a time, appending each page to the
 * inherited item list. fetchNext turns the callback-based network request into a suspend call: the
 * success handler advances the page and adds items before completing a CompletableDeferred, and
 * the failure callback completes it with Failure. refresh resets the items, page counter and
 * next-page strategy, then fetches the first page again on the application scope.
 */
package com.syrino.android.features.gamification.managers

import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.contracts.PageLoadResult
import com.syrino.android.data.contracts.PageLoadStrategy
import com.syrino.android.data.json.ListData
import com.syrino.android.data.models.generic.ListIndexablePageableModel
import com.syrino.android.features.gamification.data.GiftTransactionData
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import timber.log.Timber

class ReceivedGiftsPageableModel private constructor(val userId: Long): ListIndexablePageableModel<GiftTransactionData>() {

    /**
     * Page number sent with the next request, starting at 1; it advances only in the success
     * handler, so a failed load asks for the same page again.
     */
    private var page: Int = 1

    override val nextPageLoadStrategy = PageLoadStrategy { fetchNext() }
    override val previousPageLoadStrategy: PageLoadStrategy? = null

    override fun clear() {
        super.clear()
        items.clear()
        page = 1
        nextPageLoadStrategy.clear()
    }

    private suspend fun fetchNext(): PageLoadResult {
        val result = CompletableDeferred<PageLoadResult>()

        if (!nextPageLoadStrategy.hasMore) {
            Timber.d("No more items to load.")
            return PageLoadResult.NoOp
        }

        NetworkPresenter.getReceivedGifts(
            FragmentNavigator.getCurrentFragment(),
            userId,
            page,
            PER_PAGE,
            { handleReceivedPage(result, it) },
            { result.complete(PageLoadResult.Failure) }
        )

        return result.await()
    }

    // Clears loaded gifts and loads the first page again
    fun refresh(onComplete: (PageLoadResult) -> Unit = {}) {
        clear()
        MBApplication.scope.launch { onComplete(fetchNext()) }
    }

    private fun handleReceivedPage(result: CompletableDeferred<PageLoadResult>, receivedGifts: ListData<GiftTransactionData>) {
        page++
        if (receivedGifts.isNotEmpty()) {
            items.addAll(receivedGifts.items)
        }
        result.complete(PageLoadResult.Success(receivedGifts.size(), receivedGifts.hasMoreItems()))
    }

    companion object {
        private const val PER_PAGE = 20

        fun create(userId: Long) = ReceivedGiftsPageableModel(userId)

        /**
         * Lets callers holding only untyped deferred and list values drive the private handler;
         * these generic casts are not checked at run time.
         */
        @Suppress("UNCHECKED_CAST")
        fun handleReceivedPage(model: ReceivedGiftsPageableModel, result: CompletableDeferred<Any?>, receivedGifts: ListData<*>) =
            model.handleReceivedPage(result as CompletableDeferred<PageLoadResult>, receivedGifts as ListData<GiftTransactionData>)
    }
}
