/*
 * Checks how DispatchConsumer behaves for each mix of collaborators and third argument it is built
 * with. Every test makes a consumer, calls accept with one value, then looks at the results:
 * toasts, dialogs, fake API requests and state, onboarding state and the fragment on screen.
 * start() launches the app through AppHarness and sets the COMPLETION onboarding strategy before
 * each test, and end() tears it down after. The helpers below read the current harness objects and
 * the Compose dialog text so that the tests can assert on them.
 */
package com.syrino.android.features.media

import android.app.DownloadManager
import android.net.Uri
import android.os.Environment
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import billing.Billing
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.callbacks.MNOptional
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.spaces.features.NetworkFeedImpl
import com.syrino.android.app.models.spaces.features.FlexSpaceEventImpl
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.builders.SpaceAboutNavigationBuilder
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.contexts.BasePipActivity
import com.syrino.android.contexts.MainActivity
import com.syrino.android.data.json.AssetData
import com.syrino.android.data.json.EventInstanceData
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.PostData
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.data.json.finance.PlanData
import com.syrino.android.data.json.finance.TaxData
import com.syrino.android.features.about.screens.AboutFlexSpaceFragment
import com.syrino.android.features.feed.models.FeedCard
import com.syrino.android.features.indicators.api.IndicatorsRepository
import com.syrino.android.features.media.data.LocalFileInfo
import com.syrino.android.features.onboarding.internal.InternalOnboarding
import com.syrino.android.features.onboarding.internal.models.constants.InternalMembershipProblem
import com.syrino.android.features.onboarding.internal.models.constants.InternalOnboardingStrategy
import com.syrino.android.features.onboarding.internal.screens.InternalCancelProgressFragmentModel
import com.syrino.android.features.onboarding.internal.screens.InternalPaymentFragmentModel
import com.syrino.android.features.payments.PlanAboutLauncher
import com.syrino.android.features.payments.components.PriceBreakdownComposite
import com.syrino.android.features.payments.components.PriceBreakdownDriver
import com.syrino.android.features.payments.components.PriceBreakdownModel
import com.syrino.android.features.payments.screens.PlanAboutFragment
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.dialogs.compose.SmallDialog
import com.syrino.android.ui.dialogs.compose.SmallDialogScope
import org.junit.After
import paymentcallbacks.BundleLaunchAction
import spacecallbacks.SpaceAboutLaunchAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import testing.AppHarness
import java.io.File
import java.io.RandomAccessFile

@RunWith(RobolectricTestRunner::class)
class DispatchConsumerTest {
    private lateinit var activity: MainActivity
    /**
     * These are getters, so each use reads the objects that exist at that moment, after start()
     * has launched the app, and not whatever existed when the test instance was built.
     */
    private val handler get() = FragmentNavigator.subscriptionHandler
    private val requests get() = AppHarness.api.requests
    private val onboarding get() = InternalOnboarding.getNavigator()

    @Before fun start() {
        activity = AppHarness.startApp()
        // Every test starts from the COMPLETION strategy, so the payment test can show that a 422
        // error leaves the strategy unchanged.
        onboarding.beginStrategy(InternalOnboardingStrategy.COMPLETION)
    }

    @After fun end() = AppHarness.tearDown()

    private fun toast() = ShadowToast.getTextOfLatestToast()

    /**
     * Counts only a loading dialog that is still showing, so a dialog that was shown and then
     * closed does not count.
     */
    private fun loading() = ShadowDialog.getShownDialogs().any { it is LoadingDialog && it.isShowing }

    /**
     * Idles the main looper so the dialog's composition settles. It then walks the unmerged
     * semantics tree depth first and collects every Text value, parents before children.
     */
    private fun smallDialogText(): List<String> {
        ShadowLooper.idleMainLooper()
        // The Compose host is the first child of the dialog's content frame, and its own first
        // child is the RootForTest that holds the semantics tree.
        val compose = AppHarness.latestDialog().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        fun texts(node: SemanticsNode): List<String> =
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)
        return texts((compose.getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun spaceAbout(id: Long) = SpaceAboutNavigationBuilder(id).let {
        // The same builder is passed to the consumer and wrapped in the launch action. The error
        // callback does nothing, so a failed load only shows up as a waitUntil timeout.
        NetworkPresenter.getFlexSpace(handler, id, DispatchConsumer(it, SpaceAboutLaunchAction(it), 27), {})
    }

    private fun bundleAbout(id: Long) = PlanAboutLauncher.BundleNavigationBuilder(id).let {
        NetworkPresenter.getBundle(handler, id, null, DispatchConsumer(it, BundleLaunchAction(it), 24), {})
    }

    @Test fun spaceAboutOpensOnceTheSpaceAndItsCourseHaveLoaded() {
        spaceAbout(11)
        AppHarness.waitUntil { AppHarness.currentFragment() is AboutFlexSpaceFragment }
        assertEquals(11L, (AppHarness.currentFragment() as AboutFlexSpaceFragment).space.id)
        // The about screen opens only after both the space and its course, id 41, have been
        // requested.
        assertTrue(requests.containsAll(listOf("GET spaces/11", "GET courses/41")))
    }

    @Test fun aCourseIsFetchedOnlyWhenThereIsOne() {
        spaceAbout(12)
        AppHarness.waitUntil { (AppHarness.currentFragment() as? AboutFlexSpaceFragment)?.space?.id == 12L }
        bundleAbout(401)
        AppHarness.waitUntil { (AppHarness.currentFragment() as? PlanAboutFragment)?.bundle?.id == 401L }
        // Neither space 12 nor bundle 401 has a course id, so no course request is made for them.
        assertTrue(requests.none { it.startsWith("GET courses") })
        // Gives the second stored bundle's associated space a course id, so loading bundle 402
        // must now fetch course 41 as its last request.
        AppHarness.api.state["bundles"].asJsonArray[1].asJsonObject["associated_space"].asJsonObject.addProperty("course_id", 41)
        bundleAbout(402)
        AppHarness.waitUntil { (AppHarness.currentFragment() as? PlanAboutFragment)?.bundle?.id == 402L }
        assertEquals("GET courses/41", requests.last())
    }

    @Test fun aDownloadStartsOnlyWithPermissionAndADownloadsDirectory() {
        val manager = shadowOf(AppUtil.getDownloadService())
        val request = DownloadManager.Request(Uri.parse("http://localhost/assets/a.pdf"))
        val download = DispatchConsumer(AssetData(1, "http://localhost/assets/a.pdf"), request, 0)
        // Without permission the consumer shows the aborted toast and enqueues nothing.
        download.accept(false)
        assertEquals(activity.getString(R.string.download_aborted), toast())
        download.accept(true)
        assertEquals(activity.getString(R.string.download_started), toast())
        // With permission, the first enqueued request at index 0 is the same Request object that
        // was passed in.
        assertSame(request, manager.getRequest(0))
        // With storage in an unknown state there is no downloads directory, so a call with
        // permission still aborts and the request count stays at 1.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNKNOWN)
        download.accept(true)
        assertEquals(activity.getString(R.string.download_aborted), toast())
        assertEquals(1, manager.requestCount)
    }

    @Test fun aPickedImageIsCheckedBeforeItsUriIsHandedOn() {
        val image = File.createTempFile("pick", ".png").apply { deleteOnExit() }
        var handed: String? = null
        val pick = DispatchConsumer(SmallDialogScope(SmallDialog {}), { uri: String ->
            assertFalse(AppHarness.latestDialog().isShowing)
            handed = uri
        }, 2)
        // The MIME type is checked first: "video/mp4" gets the invalid-image dialog with an OK
        // button, and no loading dialog is left showing.
        pick.accept(MNOptional(LocalFileInfo(Uri.fromFile(image), "video/mp4")))
        assertEquals(listOf(activity.getString(R.string.selected_image_invalid), "OK"), smallDialogText())
        assertFalse(loading())
        // Makes the file one byte over AssetHandler.MAX_FILE_SIZE, so the size check rejects even
        // a PNG.
        RandomAccessFile(image, "rw").use { it.setLength(AssetHandler.MAX_FILE_SIZE + 1) }
        pick.accept(MNOptional(LocalFileInfo(Uri.fromFile(image), "image/png")))
        assertEquals(activity.getString(R.string.error_file_size_exceeded), smallDialogText()[0])
        assertFalse(loading())
        assertNull(handed)
        // A 2048-byte PNG passes both checks, so its file URI string reaches the callback.
        RandomAccessFile(image, "rw").use { it.setLength(2048) }
        pick.accept(MNOptional(LocalFileInfo(Uri.fromFile(image), "image/png")))
        assertEquals(Uri.fromFile(image).toString(), handed)
    }

    @Test fun anEmptyUpcomingEventListLeavesTheIndicatorAlone() {
        var ran = false
        // An empty list still runs the action, but no entry for space 7 is added.
        DispatchConsumer(MNAction { ran = true }, FlexSpaceEventImpl(7), 17).accept(ListData<EventInstanceData>())
        assertTrue(ran)
        // upcomingEvents is private, so the test reads it through reflection.
        assertFalse(ReflectionHelpers.getField<Map<Long, Any>>(IndicatorsRepository, "upcomingEvents").containsKey(7L))
    }

    @Test fun cancellingProgressMovesOnOrErrsAndStepsBack() {
        InternalOnboarding.paymentInfo.bundle = BundleData(31)
        // The bundle id 31 and the paid-bundle problem set up the cancel call, DELETE
        // bundles/31/membership_progress.
        InternalOnboarding.membershipStatus.setProblem(InternalMembershipProblem.PAID_BUNDLE_UNAVAILABLE)
        val model = InternalCancelProgressFragmentModel()
        val button = ButtonModel()
        DispatchConsumer(handler, model, 8).accept(button)
        // The button turns busy as soon as accept runs, before the request completes.
        assertTrue(button.isBusy)
        AppHarness.waitUntil { onboarding.step == 1 }
        // The landing's feed may load after the start.
        assertEquals("DELETE bundles/31/membership_progress", requests.last { it != "GET posts" })
        assertEquals(1, onboarding.step)
        // A successful cancel moves onboarding to step 1 and clears the problem.
        assertNull(InternalOnboarding.membershipStatus.problem)
        // The second cancel fails on the server, which clears the busy state and shows the error.
        DispatchConsumer(handler, model, 8).accept(button)
        AppHarness.waitUntil { AppHarness.shownMessage() == "No membership in progress" }
        assertFalse(button.isBusy)
        AppHarness.latestDialog().dismiss()
        // Idling lets the dismiss handling run, which steps onboarding back to 0.
        ShadowLooper.idleMainLooper()
        assertEquals(0, onboarding.step)
    }

    @Test fun onlyAGoneBundleSendsOnboardingToTheMembershipStatus() {
        var runs = 0
        val payment = DispatchConsumer(InternalPaymentFragmentModel(), MNAction { runs++ }, 11)
        // A 422 error only shows its message; the strategy stays COMPLETION.
        payment.accept(CommandError("Card declined", 422))
        assertEquals("Card declined", AppHarness.shownMessage())
        assertEquals(InternalOnboardingStrategy.COMPLETION, onboarding.strategy)
        AppHarness.latestDialog().dismiss()
        // A 410 switches to MEMBERSHIP_STATUS with the unavailable-bundle problem and shows no
        // message.
        payment.accept(CommandError("Gone", 410))
        assertEquals(InternalOnboardingStrategy.MEMBERSHIP_STATUS, onboarding.strategy)
        assertEquals(InternalMembershipProblem.PAID_BUNDLE_UNAVAILABLE, InternalOnboarding.membershipStatus.problem)
        assertNull(AppHarness.shownMessage())
        // The action ran after both errors, 2 runs in all.
        assertEquals(2, runs)
    }

    @Test fun theFeedKeepsItsTopIdsAndHandsOnAllCards() {
        // The id 1 set beforehand is replaced, not added to.
        val feed = NetworkFeedImpl().apply { remoteTopFeedIds += 1L }
        val sent = (701L..712L).map { FeedCard.createFromPostData(PostData(it)) }
        var cards: Any? = null
        DispatchConsumer(feed, MNConsumer<Any?> { cards = it }, 19).accept(sent)
        assertSame(sent, cards)
        // Of the 12 cards, 701 to 712, only the first ten ids, 701 to 710, are kept as top ids,
        // while the whole list is passed on unchanged.
        assertEquals((701L..710L).toList(), feed.remoteTopFeedIds)
    }

    @Test fun pipFinishesOnlyOnFalseAndQueuedActionsRunWhenItEnds() {
        val pip = Robolectric.buildActivity(BasePipActivity::class.java).setup()
        var runs = 0
        // true keeps the picture-in-picture activity open.
        DispatchConsumer(pip.get(), MNAction { runs++ }, 22).accept(true)
        assertFalse(pip.get().isFinishing)
        DispatchConsumer(pip.get(), MNAction { runs++ }, 22).accept(false)
        assertTrue(pip.get().isFinishing)
        // Actions are queued and not run at once; both run only when the activity is destroyed.
        assertEquals(0, runs)
        pip.pause().stop().destroy()
        assertEquals(2, runs)
    }

    @Test fun taxIsStoredAndTheTaxIdCheckGoesToAnyConsumer() {
        val driver = PriceBreakdownDriver(PriceBreakdownModel(1500)).apply { setIsTaxBeingCalculated(true) }
        var valid: Any? = null
        // A TaxData that is flagged valid passes true to the consumer and ends the calculating
        // state.
        DispatchConsumer(driver, MNConsumer<Any?> { valid = it }, 28).accept(TaxData(0, true))
        assertEquals(true, valid)
        assertFalse(driver.breakdownModel.isTaxBeingCalculated)
        // A null consumer is allowed, and the stored tax is added to the total: 1500 + 300 = 1800.
        DispatchConsumer(driver, null, 28).accept(TaxData(300, false))
        assertEquals(1800, driver.breakdownModel.totalCents)
    }

    @Test fun buyingSkipsTokenGatedPlansAndWaitsForAPurchaseUnderWay() {
        // Clears purchases left from earlier tests so that the list check below counts only this
        // test's purchases.
        Billing.purchases.clear()
        val fragment = PlanAboutFragment.create(BundleData(401)).apply { show() }
        val buy = DispatchConsumer(fragment, PriceBreakdownComposite(activity, PriceBreakdownModel(1500)), 29)
        // A token-gated plan gets a warning toast and no billing call.
        buy.accept(PlanData(304, tokenGated = true))
        assertEquals(activity.getString(R.string.plan_token_gated_warning), toast())
        // An unpaid purchase shows the not-completed toast.
        buy.accept(PlanData(301))
        assertEquals(activity.getString(R.string.purchase_not_completed), toast())
        Billing.nextPurchasePaid = true
        buy.accept(PlanData(301))
        buy.accept(PlanData(301))
        // Both calls reached billing with plan 301 at 1500, yet the server records only one
        // purchase, because the second call waits for the one still in progress.
        assertEquals(listOf("plan_301:1500", "plan_301:1500"), Billing.purchases)
        AppHarness.waitUntil { toast() == activity.getString(R.string.purchase_completed) }
        assertEquals(1, AppHarness.api.state["purchases"].asJsonArray.size())
    }
}
