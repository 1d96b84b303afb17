/*
 * Checks ClickDispatcher kinds against a running app. Kinds 4, 5 and 12 open fixed web pages in
 * the browser. Kind 17 closes the loading dialog, shows the error and goes back only when that
 * message closes. Kind 19 toasts the error, and kind 28 sets the navigation drawer moving. Each
 * dispatcher is built with a kind and then fed a model or error through accept.
 */
package app.actions

import android.content.Intent
import android.widget.Toast
import androidx.drawerlayout.widget.DrawerLayout
import com.syrino.android.R
import com.syrino.android.app.navigation.bottom.MainFragment
import com.syrino.android.app.network.CommandError
import com.syrino.android.contexts.MainActivity
import com.syrino.android.features.feed.screens.PostFragment
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.components.TextModel
import com.syrino.android.ui.components.subcomponent.title.IconGutterModel
import com.syrino.android.ui.dialogs.LoadingDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class ClickDispatcherTest {
    private lateinit var activity: MainActivity

    @Before fun start() {
        activity = AppHarness.startApp()
    }

    @After fun end() = AppHarness.tearDown()

    /**
     * Takes the next started activity off the shadow's queue, so each call checks a different
     * intent. It asserts the intent is a VIEW and returns its data uri as a string.
     */
    private fun openedUrl() = shadowOf(activity).nextStartedActivity.let { assertEquals(Intent.ACTION_VIEW, it.action); it.dataString }

    /**
     * The model passed to accept differs per kind. Only the kind number picks which string
     * resource URL is opened.
     */
    @Test fun legalAndHelpLinksOpenInTheBrowser() {
        ClickDispatcher(4).accept(TextModel())
        assertEquals(activity.getString(R.string.privacy_policy_url), openedUrl())
        ClickDispatcher(5).accept(TextModel())
        assertEquals(activity.getString(R.string.terms_of_use_url), openedUrl())
        ClickDispatcher(12).accept(LegacyButtonModel())
        assertEquals(activity.getString(R.string.help_page_url), openedUrl())
    }

    /**
     * The order matters: the post screen is pushed and the loading dialog shown before dispatch,
     * so the test can see both being undone.
     */
    @Test fun kind17ClosesLoadingThenShowsTheErrorAndGoesBackWhenItCloses() {
        PostFragment.create().show()
        LoadingDialog.showDark()
        val loading = AppHarness.latestDialog()
        ClickDispatcher(17).accept(CommandError("Upload failed", 500))
        // The loading dialog closes before the error message appears, and the screen stays put
        // until the message is dismissed.
        assertFalse(loading.isShowing)
        assertEquals("Upload failed", AppHarness.shownMessage())
        assertTrue(AppHarness.currentFragment() is PostFragment)
        AppHarness.latestDialog().dismiss()
        // Idling the main looper runs the back navigation that the dialog's dismissal posted.
        ShadowLooper.idleMainLooper()
        assertTrue(AppHarness.currentFragment() is MainFragment)
    }

    @Test fun errorsGoToToastsAndTheDrawerOpens() {
        ClickDispatcher(19).accept(CommandError("Offline"))
        assertEquals("Offline", ShadowToast.getTextOfLatestToast())
        // Kind 19 uses the short toast length.
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().duration)
        val drawerStates = mutableListOf<Int>()
        // The listener is added before the dispatch so it records every drawer state change the
        // click causes.
        activity.findViewById<DrawerLayout>(R.id.drawer_layout)!!
            .addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
                override fun onDrawerStateChanged(newState: Int) { drawerStates += newState }
            })
        ClickDispatcher(28).accept(IconGutterModel())
        // Only the settling state is recorded, which shows the drawer started to move, not that
        // its animation finished.
        assertEquals(listOf(DrawerLayout.STATE_SETTLING), drawerStates)
    }
}
