/*
 * Tests the delete button on a post's action bar and the calendar-sync menu of an event. bar
 * builds the component from a saved post in the fake API state. answer taps delete, answers the
 * confirmation, and returns the loading dialogs shown since the app started. held checks whether
 * the post is still in either post list.
 */
package feed.actions

import android.content.DialogInterface
import android.net.Uri
import android.view.ViewGroup
import android.widget.TextView
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.syrino.android.contexts.MainActivity
import com.syrino.android.data.json.EventData
import com.syrino.android.data.json.PostData
import com.syrino.android.data.models.Event
import com.syrino.android.features.feed.components.ActionBarComponent
import com.syrino.android.features.feed.components.ActionBarModel
import com.syrino.android.features.feed.components.events.EventInfoComposite
import com.syrino.android.features.feed.models.PostCardModel
import com.syrino.android.presenters.utils.JsonConverter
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import testing.AppHarness
import testing.AppHarness.api
import testing.AppHarness.waitUntil

@RunWith(RobolectricTestRunner::class)
class ActionBarActionTest {
    private lateinit var activity: MainActivity

    @Before fun start() {
        activity = AppHarness.startApp()
    }

    @After fun end() = AppHarness.tearDown()

    private fun bar(id: Long): ActionBarComponent {
        val post = api.state["saved_posts"].asJsonArray.first { it.asJsonObject["id"].asLong == id }
        // The saved post's JSON is turned into PostData with the app's Gson instance and wrapped
        // as the bar's model.
        return ActionBarComponent(activity, ActionBarModel(PostCardModel(JsonConverter.gson.fromJson(post, PostData::class.java))))
            .apply { renderAndPopulate() }
    }

    /** Taps delete and answers the confirmation with [button]; returns the loading dialogs that came up. */
    private fun answer(bar: ActionBarComponent, button: Int): List<LoadingDialog> {
        bar.binding.deleteButton.performClick()
        // The button stays disabled while the confirmation is open, so a second tap cannot start a
        // second delete.
        assertFalse(bar.binding.deleteButton.isEnabled)
        (AppHarness.latestDialog() as AlertDialog).getButton(button).performClick()
        ShadowLooper.idleMainLooper()
        return ShadowDialog.getShownDialogs().filterIsInstance<LoadingDialog>()
    }

    /**
     * Checks both lists, so a post counts as gone only when neither list holds it.
     */
    private fun held(id: Long) = listOf("posts", "saved_posts").any { list ->
        api.state[list].asJsonArray.any { it.asJsonObject["id"].asLong == id }
    }

    @Test fun aConfirmedDeleteRemovesThePostBehindTheLoadingDialog() {
        val bar = bar(501)
        // Cancelling shows no loading dialog and enables the button again.
        assertEquals(listOf<LoadingDialog>(), answer(bar, DialogInterface.BUTTON_NEGATIVE))
        assertTrue(bar.binding.deleteButton.isEnabled)
        // Confirming shows exactly one loading dialog, and single fails if more appear.
        val loading = answer(bar, DialogInterface.BUTTON_POSITIVE).single()
        waitUntil { !loading.isShowing }
        assertFalse(held(501))
        // After the delete, the post is gone from both lists and the whole bar is hidden.
        assertEquals(View.GONE, bar.rootView.visibility)
    }

    @Test fun aFailedDeleteClosesTheLoadingDialogAndShowsTheError() {
        val bar = bar(502)
        val loading = answer(bar, DialogInterface.BUTTON_POSITIVE).single()
        // Post 502's delete fails on the server, and the test waits for the error message.
        waitUntil { AppHarness.shownMessage() != null }
        assertEquals("Not your post", AppHarness.shownMessage())
        assertFalse(loading.isShowing)
        assertTrue(held(502))
        // The failure leaves the post in place and the button enabled again.
        assertTrue(bar.binding.deleteButton.isEnabled)
    }

    @Test fun theEventCalendarMenuOpensTheGoogleSyncLink() {
        EventInfoComposite(activity, Event(EventData(21))).calendarSyncButton.rootView.performClick()
        val menu = AppHarness.latestDialog().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        // The menu's first two rows are Apple Calendar and Google Calendar.
        assertEquals(listOf("Apple Calendar", "Google Calendar"), (0..1).map { (menu.getChildAt(it) as TextView).text })
        menu.getChildAt(1).performClick()
        val feed = api.baseUrl.replaceFirst("http", "webcal") + "users/100/calendar.ics"
        // The URL is encoded and sent as the cid parameter of the activity that is launched.
        assertEquals("https://calendar.google.com/calendar/r?cid=" + Uri.encode(feed), shadowOf(activity).nextStartedActivity.dataString)
    }
}
