/*
 * Checks ActionResultConsumer kinds against a started app. Kind 0 opens the camera only for true,
 * kind 4 closes loading and opens a space's lock screen, several error kinds show a dialog or
 * toast, and kind 12 only logs. Each test begins with a dark loading dialog showing, so the test
 * can tell whether a kind closes it.
 */
package app.callbacks.errors

import com.syrino.android.R
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.navigation.bottom.MainFragment
import com.syrino.android.app.network.CommandError
import com.syrino.android.contexts.MainActivity
import com.syrino.android.features.camera.screens.CameraFragment
import com.syrino.android.features.course.screens.LockedContentFragment
import com.syrino.android.ui.dialogs.LoadingDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import testing.AppHarness

@RunWith(RobolectricTestRunner::class)
class ActionResultConsumerTest {
    private lateinit var activity: MainActivity

    @Before fun start() {
        activity = AppHarness.startApp()
        LoadingDialog.showDark()
    }

    @After fun end() = AppHarness.tearDown()

    @Test fun onlyTrueOpensTheCamera() {
        // False keeps the main screen. True opens the camera with existingUser set.
        ActionResultConsumer(0).accept(false)
        assertTrue(AppHarness.currentFragment() is MainFragment)
        ActionResultConsumer(0).accept(true)
        assertTrue((AppHarness.currentFragment() as CameraFragment).existingUser)
    }

    @Test fun lockedContentClosesLoadingAndOpensTheSpacesLockScreen() {
        val loading = AppHarness.latestDialog()
        val space = FlexSpace(12, "Gallery")
        // Kind 4 closes the loading dialog and hands the very same space object to the lock
        // screen.
        ActionResultConsumer(4).accept(space)
        assertFalse(loading.isShowing)
        assertSame(space, (AppHarness.currentFragment() as LockedContentFragment).space)
    }

    @Test fun errorKindsShowTheFeedbackTheyName() {
        ActionResultConsumer(5).accept(CommandError("Dialog helper error"))
        assertEquals("Dialog helper error", AppHarness.shownMessage())
        // Kind 3 ignores its input and always shows the push-token error string, here for null.
        ActionResultConsumer(3).accept(null)
        assertEquals(activity.getString(R.string.not_unabled_to_retrieve_push_notifications_token), AppHarness.shownMessage())
        // Kinds 5 and 24 show the error message in a dialog, while kind 7 shows it as a toast.
        ActionResultConsumer(7).accept(CommandError("Toast error"))
        assertEquals("Toast error", ShadowToast.getTextOfLatestToast())
        ActionResultConsumer(24).accept(CommandError("Boost error"))
        assertEquals("Boost error", AppHarness.shownMessage())
    }

    @Test fun aFollowFailureIsOnlyLogged() {
        val loading = AppHarness.latestDialog()
        // Kind 12 leaves loading showing and produces neither a message nor a toast.
        ActionResultConsumer(12).accept(CommandError("Could not follow"))
        assertTrue(loading.isShowing)
        assertNull(AppHarness.shownMessage())
        assertNull(ShadowToast.getLatestToast())
    }
}
