/*
 * Drives app classes that post work to the main looper or to a thread, then checks what that work
 * did. The cases are a location listener with an HTML blocks component, the contents fragment with
 * its API calls and back navigation, and DeferredTask run against a TimedSemaphore. The app is
 * started when each test instance is created and torn down after each test.
 */
package app.tasks

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.features.course.screens.TableOfContentsFragment
import com.syrino.android.ui.components.HtmlBlocksComponent
import java.time.Duration
import org.apache.commons.lang3.concurrent.TimedSemaphore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.AppHarness

@RunWith(RobolectricTestRunner::class)
class DeferredTaskTest {
    /**
     * A property initialiser runs once per test instance, so every test gets a freshly started
     * app; the returned activity is used as context and as the view host.
     */
    private val main = AppHarness.startApp()

    @After fun stop() = AppHarness.tearDown()

    @Test fun theAppsClassesPostTheirTasks() {
        shadowOf(main.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Seeded with a non-null Location, so the later null check proves the callback ran and
        // delivered null.
        var fix: Location? = Location("none yet")
        LocationUpdateListener(main.getSystemService(LocationManager::class.java)!!) { fix = it }.request(LocationManager.GPS_PROVIDER, 1000)
        val blocks = HtmlBlocksComponent(main, "<a href='https://example.com'><img src='a.png'></a>").apply { renderAndPopulate() }
        main.addContentView(blocks.rootView, ViewGroup.LayoutParams(100, 100))
        // Advances the main looper by 1000 ms, the value passed to request, so the location and
        // image work posted so far can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertNull(fix)
        // The image inside the link is expected to end up with MATRIX scaling once the posted work
        // has run.
        assertEquals(ImageView.ScaleType.MATRIX, ((blocks.rootView as LinearLayout).getChildAt(0) as ImageView).scaleType)
    }

    @Test fun theContentsGetTheirHandlersBeforeTheyLoad() {
        val contents = TableOfContentsFragment.newInstance(FlexSpace(99, isMember = true)).apply { show() }
        AppHarness.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("No such space", ShadowToast.getTextOfLatestToast())
        // The height-recalculation flag is expected to be set even though the space request
        // failed.
        assertTrue(contents.getContentsComponent().model.forceHeightRecalculation)
        assertTrue("GET spaces/99" in AppHarness.api.requests)
        TableOfContentsFragment.newInstance(FlexSpace(98, isMember = true)).show()
        AppHarness.waitUntil { "GET spaces/98" in AppHarness.api.requests }
        // Going back from space 98 returns to space 99, whose contents are expected to be
        // requested a second time.
        FragmentNavigator.handleBackPressed()
        AppHarness.waitUntil { AppHarness.api.requests.count { it == "GET spaces/99" } == 2 }
    }

    @Test fun theTimedSemaphoreClosesItsPeriodAndCounts() {
        // The fields are set directly before the run; the final assertion compares them after
        // DeferredTask(semaphore, 9) runs.
        val semaphore = TimedSemaphore().apply { i = 3; f = 4; g = 1 }
        val waiter = Thread { synchronized(semaphore) { (semaphore as Object).wait() } }.apply { start() }
        // Spinning until the waiter is WAITING ensures it is parked on the semaphore's monitor
        // before the task runs; the last assertion expects it to have been woken and to have
        // finished.
        while (waiter.state != Thread.State.WAITING) Thread.sleep(1)
        DeferredTask(semaphore, 9).run()
        waiter.join(1000)
        // The mixed Int and Long literals must match each field's type, because boxed Integer and
        // Long never compare equal in a List.
        assertEquals(listOf(0, 3, 7L, 2L, false), listOf(semaphore.i, semaphore.j, semaphore.f, semaphore.g, waiter.isAlive))
    }
}
