/*
 * Covers DispatchAction kinds and the click handlers of media attachments. A poll link runs its
 * model's handler or else opens the URL and logs a read. Intercom help registers the user on first
 * use, presents directly later, and falls back to a report page. Quick-post drafts are saved under
 * a preference key chosen by whether they have destinations. A video's remove button acts only
 * once a removal callback is set. Private flags are reset by reflection so each step starts from a
 * known state.
 */
package app.actions2

import com.syrino.android.R
import com.syrino.android.app.utils.IntercomUtil
import com.syrino.android.contexts.MainActivity
import com.syrino.android.data.models.User
import com.syrino.android.data.models.VideoSource
import com.syrino.android.features.content.shared.data.DraftQuickPost
import com.syrino.android.features.media.attachments.link.LinkAttachment
import com.syrino.android.features.media.attachments.link.poll.PollLinkAttachmentDefaultComponent
import com.syrino.android.features.media.attachments.link.poll.PollLinkAttachmentModel
import com.syrino.android.features.media.attachments.video.VideoAttachmentComponent
import com.syrino.android.features.media.attachments.video.VideoAttachmentModel
import com.syrino.android.models.configs.SharedPrefsConfig
import com.syrino.android.models.utils.SharedPrefUtil
import com.syrino.android.presenters.utils.JsonConverter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppHarness

@RunWith(RobolectricTestRunner::class)
class DispatchActionTest {
    private lateinit var activity: MainActivity

    @Before fun start() {
        activity = AppHarness.startApp()
    }

    @After fun end() = AppHarness.tearDown()

    /**
     * Writes a private Boolean field by reflection, so the test can put Intercom back to a state
     * the app exposes no setter for.
     */
    private fun set(owner: Any, field: String, value: Boolean) =
        owner.javaClass.getDeclaredField(field).apply { isAccessible = true }.set(owner, value)

    @Test fun aTappedLinkRunsTheModelsHandlerElseReportsTheReadAndOpensTheUrl() {
        val model = PollLinkAttachmentModel(LinkAttachment("https://example.com/polls/7", "Lunch?", "poll", 7))
        val link = PollLinkAttachmentDefaultComponent(activity, model).apply { renderAndPopulate() }
        var clicks = 0
        model.onClick = { clicks++ }
        // With onClick set, the model's handler takes the click and no activity is started.
        link.rootView.performClick()
        assertEquals(1, clicks)
        assertNull(shadowOf(activity).nextStartedActivity)
        model.onClick = null
        // With onClick cleared, the same click opens the link's URL and records an
        // embedded_link_read event with the attachment's type and id.
        link.rootView.performClick()
        assertEquals("https://example.com/polls/7", shadowOf(activity).nextStartedActivity.dataString)
        AppHarness.waitUntil { AppHarness.api.state["analytics_events"].asJsonArray.size() == 1 }
        val event = AppHarness.api.state["analytics_events"].asJsonArray[0].asJsonObject
        assertEquals("embedded_link_read", event["name"].asString)
        assertEquals("poll", event["object_type"].asString)
        assertEquals(7L, event["object_id"].asLong)
        // The count stays at one, proving the second click did not reach the cleared handler.
        assertEquals(1, clicks)
    }

    @Test fun intercomRegistersOnFirstUseThenPresentsOrFallsBackToTheReportLink() {
        val client = IntercomUtil.client
        set(IntercomUtil, "isInitialized", false)
        set(client, "isPresented", false)
        // The action is built once and run three times, so each run sees what the previous one
        // left behind.
        val help = DispatchAction(AppHarness.currentFragment(), 16)
        help.run()
        // The first run shows a loading dialog while the client registers, and it closes once
        // Intercom is presented.
        val loading = AppHarness.latestDialog()
        assertTrue(loading.isShowing)
        AppHarness.waitUntil { client.isPresented }
        assertFalse(loading.isShowing)
        // Registration logs the client in as user 100, sets usedIntercom locally, and saves it to
        // the server with a PATCH.
        assertEquals("100", client.loggedInUserId)
        assertTrue(User.current().usedIntercom)
        assertTrue("PATCH users/me" in AppHarness.api.requests)
        assertTrue(AppHarness.api.state["user"].asJsonObject["used_intercom"].asBoolean)
        // Once used, an initialized client presents without registering again.
        val requests = AppHarness.api.requests.size
        set(client, "isPresented", false)
        help.run()
        // An initialized client presents at once, and an unchanged request count shows nothing was
        // sent.
        assertTrue(client.isPresented)
        assertEquals(requests, AppHarness.api.requests.size)
        set(IntercomUtil, "isInitialized", false)
        // With the client uninitialized but usedIntercom already true, the action opens the
        // report-problem URL instead of registering again.
        help.run()
        assertEquals(activity.getString(R.string.report_problem_url), shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test fun aDraftIsStoredUnderTheKeyForWhetherItHasDestinations() {
        // Kind 25 saves a draft with destinations 11 and 12 under the true key and leaves the
        // false key empty.
        DispatchAction(DraftQuickPost(listOf(11L, 12L)), 25).run()
        val stored = SharedPrefUtil.getString(SharedPrefsConfig.getDraftPostKey(true))!!
        assertEquals(listOf(11L, 12L), JsonConverter.gson.fromJson(stored, DraftQuickPost::class.java).destinations)
        assertNull(SharedPrefUtil.getString(SharedPrefsConfig.getDraftPostKey(false)))
        // A draft without destinations goes under the false key, and the true key keeps the
        // earlier value.
        DispatchAction(DraftQuickPost(), 25).run()
        assertTrue(SharedPrefUtil.getString(SharedPrefsConfig.getDraftPostKey(false))!!.isNotEmpty())
        assertEquals(stored, SharedPrefUtil.getString(SharedPrefsConfig.getDraftPostKey(true)))
    }

    @Test fun theRemoveButtonRunsTheRemovalCallbackOnlyWhenThereIsOne() {
        val model = VideoAttachmentModel(VideoSource("https://example.com/v.mp4"))
        val video = VideoAttachmentComponent(activity, model).apply { renderAndPopulate() }
        // A click before any removal callback is set must do nothing, so only the second click
        // counts.
        video.binding.removeButton.performClick()
        var removed = 0
        model.onRemoveAttachment = { removed++ }
        video.binding.removeButton.performClick()
        assertEquals(1, removed)
    }
}
