/*
 * Runs MultiAction kinds against a started app and checks what each one changes. Some pop screens,
 * some open the profile or its editor, some close dialogs or present Intercom, some start outside
 * activities, one records an analytics event, and an unknown kind falls back to an error toast.
 * Each action is built with a kind number and run with no arguments.
 */
package app.actions

import android.content.Intent
import com.syrino.android.R
import com.syrino.android.app.navigation.bottom.MainFragment
import com.syrino.android.app.utils.IntercomUtil
import com.syrino.android.contexts.MainActivity
import com.syrino.android.features.feed.screens.PostFragment
import com.syrino.android.features.profile.constants.ProfileEditScrollTarget
import com.syrino.android.features.profile.screens.ProfileEditFragment
import com.syrino.android.features.profile.screens.ProfileFragment
import com.syrino.android.ui.dialogs.FullScreenContainerDialog
import com.syrino.android.ui.dialogs.LoadingDialog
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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import testing.AppHarness

@RunWith(RobolectricTestRunner::class)
class MultiActionTest {
    private lateinit var activity: MainActivity

    @Before fun start() {
        activity = AppHarness.startApp()
    }

    @After fun end() = AppHarness.tearDown()

    @Test fun backActionsTakeTheTopScreenOff() {
        PostFragment.create().show()
        // Kinds 0 and 6 both pop the post screen and return to the main screen.
        MultiAction(0).run()
        assertTrue(AppHarness.currentFragment() is MainFragment)
        PostFragment.create().show()
        MultiAction(6).run()
        assertTrue(AppHarness.currentFragment() is MainFragment)
    }

    @Test fun profileActionsOpenTheProfileAndItsEditor() {
        MultiAction(10).run()
        // The profile is opened through a posted step, so the looper is idled before the current
        // fragment is read. A null userId is what kind 10 passes.
        ShadowLooper.idleMainLooper()
        assertNull((AppHarness.currentFragment() as ProfileFragment).userId)
        MultiAction(16).run()
        // Kind 16 opens the profile editor aimed at custom field 7.
        assertEquals(ProfileEditScrollTarget.CustomField(7), (AppHarness.currentFragment() as ProfileEditFragment).scrollTarget)
    }

    @Test fun dialogActionsCloseWhatShows() {
        val container = FullScreenContainerDialog().apply { show() }
        ShadowLooper.idleMainLooper()
        // Idling before and after the run lets the dialog fragment attach and then detach, so
        // isAdded turning false proves kind 3 removed it.
        MultiAction(3).run()
        ShadowLooper.idleMainLooper()
        assertFalse(container.isAdded)
        LoadingDialog.showDark()
        val loading = AppHarness.latestDialog()
        // Kind 20 presents Intercom and also closes the loading dialog that was shown just before.
        MultiAction(20).run()
        assertTrue(IntercomUtil.client.isPresented)
        assertFalse(loading.isShowing)
    }

    @Test fun linksLeaveTheApp() {
        MultiAction(19).run()
        assertEquals(activity.getString(R.string.help_page_url), shadowOf(activity).nextStartedActivity.dataString)
        // Kind 21 starts a VIEW intent pointing at an app store listing instead of a web page.
        MultiAction(21).run()
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=us.zoom.videomeetings", store.dataString)
    }

    @Test fun theShareEventIsRecordedWithTheNetworkAsContext() {
        MultiAction(12).run()
        // The event reaches the harness API asynchronously, so the test waits for exactly one
        // recorded event. context_id is sent as the string 1 while owning_space_id is the number
        // 1.
        AppHarness.waitUntil { AppHarness.api.state["analytics_events"].asJsonArray.size() == 1 }
        val event = AppHarness.api.state["analytics_events"].asJsonArray[0].asJsonObject
        assertEquals("members_explore_empty_space_invite_link", event["name"].asString)
        assertEquals("1", event["context_id"].asString)
        assertEquals(1L, event["owning_space_id"].asLong)
        assertEquals("referral link", event["channel"].asString)
    }

    @Test fun anUnknownActionClosesLoadingAndSaysTheUrlCantBeCopied() {
        LoadingDialog.showDark()
        val loading = AppHarness.latestDialog()
        // Kind 40 matches none of the handled kinds and ends in the same cleanup as an error:
        // loading closed and a cannot-copy-URL toast shown.
        MultiAction(40).run()
        assertFalse(loading.isShowing)
        assertEquals(activity.getString(R.string.help_item_cant_copy_this_url), ShadowToast.getTextOfLatestToast())
    }
}
