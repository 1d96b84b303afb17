/*
 * Tests the routes of CallbackDispatcher: opening a live space as host or viewer, asking a
 * non-member to join first, and scrolling the global feed or opening its about popup. live builds
 * live space 7 for a given creator. role pops the next started activity and reads its role extra,
 * which is null when nothing started.
 */
package mn.callbacks

import android.view.View
import com.syrino.android.app.models.spaces.api.LiveSpace
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.data.json.PersonThinData
import com.syrino.android.data.json.PostData
import com.syrino.android.features.about.screens.AboutFlexSpaceFragment
import com.syrino.android.features.feed.screens.GlobalFeedFragment
import com.syrino.android.features.feed.screens.PostDetailFragment
import com.syrino.android.features.live.components.GlobalLiveItemComponent
import com.syrino.android.features.live.components.GlobalLiveItemModel
import com.syrino.android.ui.components.subcomponent.title.TextGutterModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppHarness

@RunWith(RobolectricTestRunner::class)
class CallbackDispatcherTest {
    /**
     * Set in the field initializer, so each test gets a freshly started app, because JUnit builds
     * a new instance for every test.
     */
    private val activity = AppHarness.startApp()

    @After fun end() = AppHarness.tearDown()

    private fun live(creatorId: Long) = LiveSpace("Open studio", creator = PersonThinData(creatorId), id = 7)

    private fun role() = shadowOf(activity).nextStartedActivity?.getStringExtra("role")

    @Test fun liveItemTapOpensTheBroadcastAndFailedCommentLoadShowsTheError() {
        GlobalLiveItemComponent(activity, GlobalLiveItemModel(live(101))).apply { renderAndPopulate() }.rootView.performClick()
        // Peeks instead of popping, so role() below still sees the same started activity.
        assertEquals(7L, shadowOf(activity).peekNextStartedActivity().getLongExtra("live_space_id", 0))
        assertEquals("viewer", role())
        val events = AppHarness.api.state["analytics_events"].asJsonArray
        // The analytics event is sent after the tap, so the test waits for it before reading the
        // name.
        AppHarness.waitUntil { events.size() > 0 }
        assertEquals("global_collapsed_livestream_preview_component", events[0].asJsonObject["name"].asString)
        PostDetailFragment.create(PostData(999)).show()
        // Post 999 is missing from the fake API, so the detail screen shows the error message.
        AppHarness.waitUntil { AppHarness.shownMessage() == "Post not found" }
    }

    @Test fun onlyCreatorStartsAsHostAndNonMemberGetsJoinDialog() {
        val gallery = OwnableSpace(12, "Gallery").apply { isMember = true }
        CallbackDispatcher(live(100), 4).accept(gallery)
        // Creator 100 starts as host, and creator 101 starts the same space as viewer.
        assertEquals("host", role())
        CallbackDispatcher(live(101), 4).accept(gallery)
        assertEquals("viewer", role())
        gallery.isMember = false
        CallbackDispatcher(live(101), 4).accept(gallery)
        // A non-member starts no activity and gets the join dialog instead.
        assertEquals(null, role())
        assertEquals("Join Gallery to reply", AppHarness.shownMessage())
        // Tapping the positive button joins the space, and the viewer activity then starts.
        AppHarness.latestDialog().findViewById<View>(android.R.id.button1)!!.performClick()
        AppHarness.waitUntil { gallery.isMember }
        assertEquals("viewer", role())
    }

    @Test fun tapScrollsFeedToTopAndTapAtTopOpensAboutPopup() {
        val fragment = GlobalFeedFragment().apply { show() }
        AppHarness.waitUntil { fragment.isResumed }
        // A 5000px child makes the feed taller than the 800px viewport, so it can scroll.
        fragment.feed.addView(View(activity), -1, 5000)
        val exactly = View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY)
        // Measures and lays out at 800 by 800 and then scrolls 300px down. This gives a known
        // offset with no real layout pass.
        val scroller = fragment.feedComponent.rootView.apply { measure(exactly, exactly); layout(0, 0, 800, 800); scrollTo(0, 300) }
        CallbackDispatcher(fragment, 14).accept(TextGutterModel())
        // The first tap scrolls back to 0.
        assertEquals(0, scroller.scrollY)
        CallbackDispatcher(fragment, 14).accept(TextGutterModel())
        // A tap when already at the top opens the about screen instead.
        assertTrue(AppHarness.currentFragment() is AboutFlexSpaceFragment)
    }
}
