/*
 * Exercises SwitchAction, built from a target, a second argument and an integer selector, along
 * with a quiz screen's action button. Each selector gives different behaviour: event calendar
 * export, accordion expansion, composer upload results, caption copying, a countdown over pending
 * fetches, marking a table of contents as seen, and poll votes. The app is started before each
 * test and torn down after it. uploaded and shows set up a composer bar in its uploading state and
 * report which of its child views are visible.
 */
package app.navigation.restore

import accordion.ExpandCallback
import android.view.View
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.contexts.MainActivity
import com.syrino.android.data.json.AssetData
import com.syrino.android.data.json.EventData
import com.syrino.android.data.json.VideoAssetData
import com.syrino.android.data.models.Event
import com.syrino.android.features.content.polls.models.json.body.ChoiceBodyData
import com.syrino.android.features.content.shared.ComposerBarComponent
import com.syrino.android.features.content.shared.ComposerBarModel
import com.syrino.android.features.content.shared.data.BaseDraft
import com.syrino.android.features.content.shared.data.DraftQuickPost
import com.syrino.android.features.course.screens.TableOfContentsFragment
import com.syrino.android.features.feed.components.polls.PollComposite
import com.syrino.android.features.quiz.screens.QuizFragment
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.components.AccordionHostComponent
import com.syrino.android.ui.components.AccordionHostModel
import com.syrino.android.ui.dialogs.LoadingDialog
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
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
class SwitchActionTest {
    private lateinit var activity: MainActivity

    @Before fun start() {
        activity = AppHarness.startApp()
    }

    @After fun end() = AppHarness.tearDown()

    @Test fun theQuizButtonLoadsAndShowsTheQuiz() {
        val quiz = QuizFragment.newInstance(31).apply { show() }
        // The looper is drained so the quiz screen is created and its button bound before the
        // click.
        ShadowLooper.idleMainLooper()
        quiz.actionButton.rootView.performClick()
        // The button is busy right after the click and stops being busy once the quiz has been
        // fetched, with its title loaded.
        assertTrue(quiz.actionButton.model.isBusy)
        AppHarness.waitUntil { !quiz.actionButton.model.isBusy }
        assertEquals("Glazing basics", quiz.viewModel.quiz!!.title)
        assertTrue(AppHarness.api.requests.contains("GET quizzes/31"))
    }

    @Test fun anEventExportShowsLoadingThenOpensTheCalendarFileOrTheError() {
        // The main screen fragment serves as the SubscriptionHandler for the export request.
        val handler = AppHarness.currentFragment() as SubscriptionHandler
        // Selector 22 shows a loading dialog at once and closes it when the export ends; success
        // opens the event's calendar file URL.
        SwitchAction(handler, Event(EventData(21)), 22).run()
        val loading = AppHarness.latestDialog()
        assertTrue(loading is LoadingDialog && loading.isShowing)
        AppHarness.waitUntil { !loading.isShowing }
        assertEquals("http://localhost/events/21/calendar.ics", shadowOf(activity).nextStartedActivity.dataString)
        // For a missing event, the server's message is shown and no activity is started.
        SwitchAction(handler, Event(EventData(99)), 22).run()
        AppHarness.waitUntil { AppHarness.shownMessage() == "No such event" }
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test fun onlyExpandModes1And3AnimateTheAccordionOpen() {
        // For every mode from 0 to 3, selector 2 makes the child container visible at once; modes
        // 1 and 3 animate, so isExpanded stays false until 300 ms of looper time has passed, while
        // 0 and 2 expand immediately.
        for (mode in 0..3) {
            val host = AccordionHostComponent(activity, AccordionHostModel(expandMode = mode))
            SwitchAction(host, ExpandCallback(host), 2).run()
            assertEquals(View.VISIBLE, host.childContainer.visibility)
            val animates = mode == 1 || mode == 3
            assertEquals(!animates, host.model.isExpanded)
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
            assertTrue(host.model.isExpanded)
        }
    }

    /**
     * Builds a model that is uploading with video options shown, renders the bar, then runs
     * selector 12 with the model and the bar, and returns the bar.
     */
    private fun uploaded(draft: BaseDraft): ComposerBarComponent {
        val model = ComposerBarModel(draft = draft).apply { isUploading = true; videoOptionsVisible = true }
        return ComposerBarComponent(activity, model).apply { renderAndPopulate() }.also { SwitchAction(model, it, 12).run() }
    }

    private fun ComposerBarComponent.shows(id: Int) = rootView.findViewById<View>(id)!!.visibility == View.VISIBLE

    @Test fun anUploadedImageBecomesTheThumbnailOfTheNewVideoElseOfTheExistingOne() {
        val image = AssetData(7, "http://localhost/assets/7.png")
        val editing = BaseDraft().apply { originalVideo = VideoAssetData(3); uploadedAsset = image }
        val bar = uploaded(editing)
        // While an existing video is being edited, an uploaded image becomes its thumbnail URL and
        // id 7, the change counter reaches 1, the progress view hides and the video options stay
        // visible.
        assertEquals(image.assetUrl, editing.existingVideo.thumbnailUrl)
        assertEquals(7L, editing.existingVideo.thumbnailId)
        assertEquals(1, editing.assetChanges.value)
        assertFalse(bar.shows(R.id.upload_progress))
        assertTrue(bar.shows(R.id.video_options))
        // Once a new video has been uploaded before the image, the image's id goes to the new
        // video and the existing video's thumbnail id stays 0, with no toast.
        val fresh = BaseDraft().apply { originalVideo = VideoAssetData(3); uploadedAsset = VideoAssetData(4); uploadedAsset = image }
        uploaded(fresh)
        assertEquals(7L, fresh.attachedVideoAsset.thumbnailId)
        assertEquals(0L, fresh.existingVideo.thumbnailId)
        assertNull(ShadowToast.getLatestToast())
    }

    @Test fun captionsFollowOnlyAnUploadedVideo() {
        val video = BaseDraft().apply { uploadedAsset = VideoAssetData(4, isCaptionsEnabled = true) }
        uploaded(video)
        // An uploaded video with captions on sets withCaptions, raises the change counter to 1 and
        // toasts the video success string; an image hides the video options and leaves the counter
        // at 0.
        assertTrue(video.withCaptions)
        assertEquals(1, video.assetChanges.value)
        assertEquals(activity.getString(R.string.uploading_toast_video_success), ShadowToast.getTextOfLatestToast())
        val image = BaseDraft().apply { uploadedAsset = AssetData(7) }
        assertFalse(uploaded(image).shows(R.id.video_options))
        assertEquals(0, image.assetChanges.value)

        // 20: the setting is copied before the next step runs, and not from a video being edited.
        val post = DraftQuickPost().apply { uploadedAsset = VideoAssetData(4, isCaptionsEnabled = true) }
        // Nullable, so that a true or false result also proves the action ran.
        var seen: Boolean? = null
        SwitchAction(post, MNAction { seen = post.withCaptions }, 20).run()
        assertEquals(true, seen)
        val edit = DraftQuickPost().apply { originalVideo = VideoAssetData(3, isCaptionsEnabled = true) }
        SwitchAction(edit, MNAction { seen = edit.withCaptions }, 20).run()
        assertEquals(false, seen)
    }

    @Test fun theLastPendingFetchRunsTheActionOnce() {
        var runs = 0
        // Starting from 2 pending, the first run leaves the action unrun and the second runs it
        // exactly once.
        val countdown = SwitchAction(AtomicInteger(2), MNAction { runs++ }, 23)
        countdown.run()
        assertEquals(0, runs)
        countdown.run()
        assertEquals(1, runs)
    }

    @Test fun theContentsAreMarkedSeenOnlyForMembers() {
        var ran = 0
        val outsider = TableOfContentsFragment.newInstance(FlexSpace(12, isMember = false)).apply { show() }
        // Selector 28 runs the action for both spaces, so ran reaches 2, but only the member's
        // space is marked seen on the fake server; the outsider's gets no request and stays
        // unseen.
        SwitchAction(MNAction { ran++ }, outsider, 28).run()
        val member = TableOfContentsFragment.newInstance(FlexSpace(11, isMember = true)).apply { show() }
        SwitchAction(MNAction { ran++ }, member, 28).run()
        assertEquals(2, ran)
        AppHarness.waitUntil { member.contentsSeen }
        val spaces = AppHarness.api.state["spaces"].asJsonArray.map { it.asJsonObject }
        assertTrue(spaces.first { it["id"].asLong == 11L }["table_of_contents_seen"].asBoolean)
        assertFalse(outsider.contentsSeen)
        assertFalse(AppHarness.api.requests.contains("POST spaces/12/table_of_contents_seen"))
    }

    @Test fun anyOtherDescriptorCountsAPollVote() {
        // Choice 4 starts with 2 votes; selector 29 and the unlisted -1 each count one vote,
        // giving 3 for choice 4 and 1 for choice 5, and the last choice voted, 5, becomes the
        // voted choice.
        val poll = PollComposite(activity, mapOf(4L to 2))
        SwitchAction(poll, ChoiceBodyData(4), 29).run()
        SwitchAction(poll, ChoiceBodyData(5), -1).run()
        assertEquals(mapOf(4L to 3, 5L to 1), poll.votes)
        assertEquals(5L, poll.votedChoiceId)
    }
}
