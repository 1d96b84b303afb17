/*
 * Runs MultiActionConsumer on a live harness app with several pairings of receiver, argument and
 * trailing number. Results are checked through the fake API's state, toasts, shown messages and
 * view models. The first test chains a notification toggle, a plan change, a bundle card tap and
 * photo removal on one app instance. The others isolate plan confirmation, debouncing and camera
 * mirroring. Actions backed by the network finish asynchronously, so each check after one waits
 * for the expected state rather than asserting at once.
 */
package app.consumers

import com.amazonaws.services.chime.sdk.meetings.audiovideo.video.capture.CameraCaptureSource
import com.amazonaws.services.chime.sdk.meetings.device.MediaDevice
import com.google.gson.JsonParser
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNDebouncer
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.data.json.finance.PlanData
import com.syrino.android.features.carousel.adapters.DiscoveryCardAdapter
import com.syrino.android.features.live.components.LiveBroadcastMediaSetupComposite
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.screens.user.profile.ExternalProfilePhotoFragmentModel
import com.syrino.android.features.settings.fragments.SettingsPlanToggleFragment
import com.syrino.android.features.settings.fragments.SpaceManagementFragment
import com.syrino.android.models.configs.SharedPrefsConfig
import com.syrino.android.models.utils.SharedPrefUtil
import com.syrino.android.ui.components.DropdownModel
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.components.SwitchModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import testing.AppHarness
import testing.AppHarness.waitUntil

@RunWith(RobolectricTestRunner::class)
class MultiActionConsumerTest {
    @After fun tearDown() = AppHarness.tearDown()

    /**
     * Starts the app, then binds a single bundle into a discovery-card holder whose parent is a
     * bare FrameLayout. Each call starts the app, so each test calls it once, before any other
     * harness use.
     */
    private fun card(bundle: BundleData) = AppHarness.startApp().let { DiscoveryCardAdapter(listOf(bundle)).run { onCreateViewHolder(android.widget.FrameLayout(it), 0).also { h -> onBindViewHolder(h, 0) } } }

    @Test fun settingsCardAndPhoto() {
        val holder = card(BundleData(401, "Studio Pass", listOf(PlanData(301))))
        val state = AppHarness.api.state
        // Seeds a prior purchase of plan 302. The final assertion expects only plan 303 to be
        // stored, so the plan action must leave nothing else in the list.
        state["purchases"].asJsonArray.add(JsonParser.parseString("{plan_id: 302}"))
        val space = SpaceManagementFragment().apply { space = FlexSpace(13); show() }
        // With a switch that is toggled on and the space management screen, accepting null must
        // enable the second stored notification setting, as the wait below checks.
        MultiActionConsumer(SwitchModel().apply { isToggled = true }, space, 1).accept(null)
        waitUntil { state["notification_settings"].asJsonArray[1].asJsonObject["enabled"].asBoolean }
        // The plan action runs on a settings plan screen for another bundle, and it ends by
        // returning to the space management screen.
        SettingsPlanToggleFragment().apply { bundle = BundleData(402); show() }.let { MultiActionConsumer(it, PlanData(303), 0).accept(LegacyButtonModel()) }
        waitUntil { AppHarness.currentFragment() is SpaceManagementFragment }
        assertEquals("[{\"plan_id\":303}]", "${state["purchases"]}")

        holder.itemView.performClick()
        // Tapping the bundle card starts a purchase that is not paid here, so the test waits for
        // the not-completed toast.
        waitUntil { ShadowToast.getTextOfLatestToast() == "The purchase was not completed" }

        ExternalProfilePhotoFragmentModel().onAddDeleteClicked(space)
        waitUntil { state["user"].asJsonObject["avatar_url"].asString == "" }
    }

    @Test fun confirmsOnlyAnotherPlan() {
        val holder = card(BundleData())
        // The same action for plan 303 runs with the onboarding plan set to ids 0, 303 and 302 in
        // turn. Ids 0 and 303 show nothing, and only 302 produces the plan_info message.
        val shown = listOf(0L, 303, 302).map {
            ExternalOnboarding.userCredentials.plan = PlanData(it)
            MultiActionConsumer(PlanData(303), holder).accept(BundleData(plans = listOf(PlanData(303))))
            AppHarness.shownMessage()
        }
        // The onboarding plan is shared state, so it is reset here before the assertion can fail.
        ExternalOnboarding.userCredentials.plan = PlanData()
        assertEquals(listOf(null, null, "plan_info"), shown)
    }

    @Test fun debouncerDropsUntilReleased() {
        AppHarness.startApp()
        val seen = mutableListOf<Any?>()
        lateinit var release: MNAction
        // The handler records each value and keeps its second argument as the release action.
        // Values are dropped until that action runs.
        val call = MultiActionConsumer(MNDebouncer(), { v: Any?, r: Any? -> seen += v; release = r as MNAction }, 6)
        call.accept(1)
        call.accept(2)
        // Value 2 arrived before the release and was dropped. After the release, 3 gets through,
        // giving [1, 3].
        release.run()
        call.accept(3)
        assertEquals(listOf<Any?>(1, 3), seen)
    }

    @Test fun camerasReadOwnMirroring() {
        val composite = LiveBroadcastMediaSetupComposite(AppHarness.startApp())
        // Front mirroring is off and back mirroring is on, so each built-in camera must read its
        // own flag into the checkbox.
        SharedPrefUtil.putBoolean(SharedPrefsConfig.liveFrontCameraMirroringEnabledKey, false)
        SharedPrefUtil.putBoolean(SharedPrefsConfig.liveBackCameraMirroringEnabledKey, true)
        // The expected values mean the capture source lists a front camera and then a back camera.
        // The extra usb device is not a built-in camera and reads false.
        assertEquals(listOf(false, true, false), (CameraCaptureSource().cameras + MediaDevice("usb")).map {
            MultiActionConsumer(composite, DropdownModel().apply { selectedItem = it }, 26).accept(it)
            composite.mirrorCheckBox.model.isChecked
        })
    }
}
