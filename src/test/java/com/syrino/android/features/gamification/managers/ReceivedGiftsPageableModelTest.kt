/*
 * Checks ReceivedGiftsPageableModel paging against the app's API: pages of 20 until a short page,
 * a failed first page asked for again, and refresh restarting at page one. loadNext runs one load
 * in the application scope and blocks in waitUntil until it completes. Every load is therefore
 * finished before the next one starts.
 */
package com.syrino.android.features.gamification.managers

import com.syrino.android.data.contracts.PageLoadResult
import com.syrino.android.contexts.MBApplication
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppHarness

@RunWith(RobolectricTestRunner::class)
class ReceivedGiftsPageableModelTest {

    @Before fun start() {
        AppHarness.startApp()
    }

    @After fun end() = AppHarness.tearDown()

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun loadNext(model: ReceivedGiftsPageableModel): PageLoadResult {
        val load = MBApplication.scope.async { model.nextPageLoadStrategy.load() }
        AppHarness.waitUntil { load.isCompleted }
        // getCompleted throws unless the deferred has completed, which the preceding wait ensures.
        return load.getCompleted()
    }

    @Test fun pagesThroughTheGiftsAndStopsAsking() {
        val model = ReceivedGiftsPageableModel.create(100)
        // User 100 has 23 gifts: a full page of 20 with more to come, then 3 with none left, then
        // NoOp.
        assertEquals(PageLoadResult.Success(20, true), loadNext(model))
        assertEquals(PageLoadResult.Success(3, false), loadNext(model))
        assertEquals(PageLoadResult.NoOp, loadNext(model))
        assertEquals(23, model.items.size)
        assertEquals("g23", model.items.last().id)
        // Only two gift requests are made, because the NoOp load never reaches the API; the page
        // parameter is the text between ? and the first &.
        assertEquals(listOf("page=1", "page=2"), AppHarness.api.requests.filter { "received_gifts" in it }.map { it.substringAfter('?').substringBefore('&') })
    }

    @Test fun aFailedPageIsAskedForAgain() {
        // For user 999 the first page fails, and the next load asks for page 1 again rather than
        // moving on.
        val model = ReceivedGiftsPageableModel.create(999)
        assertEquals(PageLoadResult.Failure, loadNext(model))
        assertEquals(PageLoadResult.Failure, loadNext(model))
        assertEquals(2, AppHarness.api.requests.count { it.contains("page=1&") })
    }

    @Test fun refreshStartsAgainAtTheFirstPage() {
        val model = ReceivedGiftsPageableModel.create(100)
        loadNext(model)
        loadNext(model)
        var refreshed: PageLoadResult? = null
        // refresh reports through a callback rather than returning, so the test waits until the
        // result is set.
        model.refresh { refreshed = it }
        AppHarness.waitUntil { refreshed != null }
        assertEquals(PageLoadResult.Success(20, true), refreshed)
        // After refresh the model holds only the first page, so the earlier 23 items were
        // replaced.
        assertEquals(20, model.items.size)
        assertEquals("GET users/100/received_gifts?page=1&per_page=20", AppHarness.api.requests.last())
    }
}
