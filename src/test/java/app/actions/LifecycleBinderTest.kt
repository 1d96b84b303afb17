/*
 * Checks that a network request tied to a screen delivers its answer only while that screen is
 * shown. A gifts request bound to a post screen either reaches its callbacks or is silenced once
 * the screen is popped.
 */
package app.actions

import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.feed.screens.PostFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testing.AppHarness

@RunWith(RobolectricTestRunner::class)
class LifecycleBinderTest {
    private val delivered = mutableListOf<Int>()

    @Before fun start() {
        AppHarness.startApp()
    }

    @After fun end() = AppHarness.tearDown()

    /**
     * Asks for five gifts on behalf of the screen. Success records the list size and failure
     * records -1, so any callback at all leaves a mark in delivered.
     */
    private fun requestGifts(screen: PostFragment) =
        NetworkPresenter.getReceivedGifts(screen, 100, 1, 5, { delivered += it.size() }, { delivered += -1 })

    @Test fun aRequestDeliversWhileItsScreenLives() {
        requestGifts(PostFragment.create().apply { show() })
        AppHarness.waitUntil { delivered.isNotEmpty() }
        assertEquals(listOf(5), delivered)
    }

    /**
     * Popping the screen right after the request is sent should drop both callbacks.
     */
    @Test fun aRequestStopsDeliveringOnceItsScreenGoes() {
        requestGifts(PostFragment.create().apply { show() })
        FragmentNavigator.handleBackPressed()
        // The sleep gives the background request time to answer, and idling the looper flushes any
        // delivery it posted. An empty list then means neither the success nor the failure
        // callback ran.
        Thread.sleep(500)
        ShadowLooper.idleMainLooper()
        assertEquals(emptyList<Int>(), delivered)
    }
}
