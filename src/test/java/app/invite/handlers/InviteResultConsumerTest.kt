/*
 * Exercises InviteResultConsumer by building it with an integer selector and handing accept a
 * different payload type in each test: an error, a conversation, a message string or a button
 * model. The app is started through AppHarness before every test and torn down after it, so each
 * test begins on the main screen with its own activity. Results are read back through the harness:
 * the shown message, the newest dialog, the current fragment, and the analytics events and logs
 * the fake API has recorded.
 */
package app.invite.handlers

import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.CommandError
import com.syrino.android.contexts.MainActivity
import com.syrino.android.data.json.chat.ConversationData
import com.syrino.android.features.chat.data.Conversations
import com.syrino.android.features.feed.screens.PostFragment
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.dialogs.FullScreenContainerDialog
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.screens.ErrorFragment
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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import testing.AppHarness

@RunWith(RobolectricTestRunner::class)
class InviteResultConsumerTest {
    /**
     * lateinit because only start assigns it, and JUnit runs start before each test; the
     * blank-message test uses it as the Context for resolving MNString text.
     */
    private lateinit var activity: MainActivity

    @Before fun start() {
        activity = AppHarness.startApp()
    }

    @After fun end() = AppHarness.tearDown()

    @Test fun anErrorClosesLoadingAndItsDialogDismissesTheFullScreenDialog() {
        // The container is shown and the main looper drained so it is actually added before the
        // error arrives; the final isAdded check means something only if it started out added.
        val container = FullScreenContainerDialog().apply { show() }
        ShadowLooper.idleMainLooper()
        // A dark loading dialog is put up so the error path has one to close.
        LoadingDialog.showDark()
        InviteResultConsumer(5).accept(CommandError("Invite failed"))
        assertEquals("Invite failed", AppHarness.shownMessage())
        // Dismissing the error's message dialog must take the full-screen container down too; the
        // looper is drained afterwards so the dismissal's fragment work has run before isAdded is
        // read.
        AppHarness.latestDialog().dismiss()
        ShadowLooper.idleMainLooper()
        assertFalse(container.isAdded)
    }

    @Test fun aConversationIsStoredAndToastedOnlyOnTheMainScreen() {
        // On the main screen, selector 9 stores the conversation under its id and toasts its
        // title.
        InviteResultConsumer(9).accept(ConversationData(5, "Makers chat"))
        assertEquals("Makers chat", Conversations.getConversation(5)!!.title)
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Makers chat"))
        // With a PostFragment on top the app is off the main screen, so the second conversation is
        // still stored but the latest toast must not mention it.
        PostFragment.create().show()
        InviteResultConsumer(11).accept(ConversationData(6, "Other chat"))
        assertEquals("Other chat", Conversations.getConversation(6)!!.title)
        assertFalse(ShadowToast.getTextOfLatestToast().contains("Other chat"))
    }

    @Test fun aBlankMessageShowsTheErrorScreenWithTheDefaultText() {
        // Whitespace-only text counts as blank, so the error screen shows the default string
        // resource and offers the RELAUNCH resolution.
        InviteResultConsumer(28).accept("  ")
        val fragment = AppHarness.currentFragment() as ErrorFragment
        assertEquals(MNString.fromStringRes(2131952184).get(activity), fragment.message.get(activity))
        assertEquals(ErrorFragment.ResolutionAction.RELAUNCH, fragment.resolution)
        // Non-blank text replaces the default on a newly shown error screen.
        InviteResultConsumer(28).accept("Session expired")
        assertEquals("Session expired", (AppHarness.currentFragment() as ErrorFragment).message.get(activity))
    }

    @Test fun theWelcomeDismissIsReportedToTheApiAndGoesBack() {
        PostFragment.create().show()
        // Selector 3 with a button model pops the PostFragment at once, while the analytics event
        // reaches the fake API later, hence the wait before it is read.
        InviteResultConsumer(3).accept(LegacyButtonModel())
        assertNull(AppHarness.currentFragment() as? PostFragment)
        AppHarness.waitUntil { AppHarness.api.state["analytics_events"].asJsonArray.size() == 1 }
        val event = AppHarness.api.state["analytics_events"].asJsonArray[0].asJsonObject
        assertEquals("clicked_invitee_welcome_dismiss", event["name"].asString)
        assertEquals(1, event["network_id"].asLong)
    }

    @Test fun aLivestreamErrorIsLoggedToTheServerWithItsStatus() {
        // Selector 15 with an error carrying status 410 sends one log to the server under a fixed
        // label, with the status formatted into its message.
        InviteResultConsumer(15).accept(CommandError("Gone", 410))
        AppHarness.waitUntil { AppHarness.api.state["logs"].asJsonArray.size() == 1 }
        val log = AppHarness.api.state["logs"].asJsonArray[0].asJsonObject
        assertEquals("UNEXPECTED_LIVESTREAM_LOG_RESPONSE", log["label"].asString)
        assertEquals("Error code: 410", log["message"].asString)
    }
}
