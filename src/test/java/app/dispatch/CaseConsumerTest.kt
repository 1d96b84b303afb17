/*
 * Drives several user actions through real screens and view holders against the harness's fake API
 * and billing. Seeded JSON is decoded with the app's Gson instance, so screens receive objects
 * shaped like the API's responses. The checks cover loading space members, toggling a notification
 * setting, opening a purchased plan and signing out. They also cover rejecting a bad email, and
 * buying a plan with and without confirmation and payment.
 */
package app.dispatch

import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import androidx.appcompat.app.AlertDialog
import billing.Billing
import com.syrino.android.R
import com.syrino.android.app.component.edit.EditModel.InputText
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.data.json.NotificationSettingsData
import com.syrino.android.data.json.finance.PurchasedBundleData
import com.syrino.android.data.models.Person
import com.syrino.android.features.about.screens.AboutFlexSpaceFragment
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy.SIGN_IN
import com.syrino.android.features.onboarding.external.screens.ExternalNetworkListPromptFragmentModel
import com.syrino.android.features.onboarding.external.screens.ExternalPlanSelectionFragmentModel
import com.syrino.android.features.payments.data.SettingsPurchase
import com.syrino.android.features.payments.screens.PlanAboutFragment
import com.syrino.android.features.settings.adapters.SettingsNotificationsListItemAdapter as Notifications
import com.syrino.android.features.settings.adapters.SettingsPurchaseListItemAdapter.BodyAdapter.BodyViewHolder
import com.syrino.android.features.settings.fragments.SettingsPlanFragment
import com.syrino.android.presenters.utils.JsonConverter
import com.syrino.android.ui.components.LegacyButtonComponent
import com.syrino.android.ui.components.LegacyButtonModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast.getTextOfLatestToast as toast
import testing.AppHarness
import testing.AppHarness.api
import testing.AppHarness.waitUntil

@RunWith(RobolectricTestRunner::class)
class CaseConsumerTest {
    /**
     * JUnit 4 creates a new instance for each test method. Starting the app in this initializer
     * therefore gives every test a fresh app before it runs.
     */
    private val activity = AppHarness.startApp()

    @After fun end() = AppHarness.tearDown()

    /**
     * Decodes the element at index i of a seeded list into the given type. Gson builds a new
     * object, so changes to it never reach the fake API's JSON.
     */
    private fun <T> seeded(list: String, i: Int, type: Class<T>) = JsonConverter.gson.fromJson(api.state[list].asJsonArray[i], type)
    /**
     * Throws at once if no fragment is showing.
     */
    private fun screen() = AppHarness.currentFragment()!!

    @Test fun membersSettingPlanSignOut() {
        val about = AboutFlexSpaceFragment.newInstance(seeded("spaces", 0, FlexSpace::class.java), false, null, null).apply { show() }
        waitUntil { about.members != null }
        // The members list must hold persons with ids 100 and 101, in that order.
        assertEquals(listOf(100L, 101L), (about.members as List<*>).map { (it as Person).id })

        val setting = seeded("notification_settings", 1, NotificationSettingsData::class.java)
        // The toggle starts off. The decoded setting is a copy, so the wait checks both that
        // object and the fake API's JSON to prove each was updated.
        Notifications.BodyAdapter.BodyViewHolder(Notifications.ToggleComponent(activity, Notifications.ToggleModel(false)), setting).component.rootView.performClick()
        waitUntil { setting.enabled && api.state["notification_settings"].asJsonArray[1].asJsonObject["enabled"].asBoolean }

        // Tapping a purchase row for bundle 402 must open that bundle's plan screen.
        BodyViewHolder(LegacyButtonComponent(activity, LegacyButtonModel("Season")), SettingsPurchase(402)).component.rootView.performClick()
        waitUntil { (screen() as? PlanAboutFragment)?.bundle?.id == 402L }

        // Signing in from the plan selection screen switches the navigator to SIGN_IN and clears
        // the API token.
        ExternalPlanSelectionFragmentModel().onSignInClicked(screen())
        waitUntil { ExternalOnboarding.navigator.strategy == SIGN_IN && api.token == "" }
    }

    @Test fun anInvalidEmailShowsTheErrorAndStays() {
        val prompt = ExternalNetworkListPromptFragmentModel()
        // next enters an email and presses next on the current screen. It returns the step and the
        // stored email so states before and after can be compared.
        fun next(email: String) = prompt.run {
            emailField.inputText = InputText(email)
            onNextClicked(screen())
            listOf(strategy.step, ExternalOnboarding.userCredentials.email)
        }
        val before = listOf(prompt.strategy.step, ExternalOnboarding.userCredentials.email)
        // An address with nothing after the at sign is rejected. The step and stored email stay
        // the same, and a toast shows the invalid address message.
        assertEquals(before, next("avery@"))
        assertEquals(activity.getString(R.string.invalid_email_address), toast())
        // A valid address moves the step forward by exactly one and is stored.
        assertEquals(listOf(before[0] as Int + 1, "a@b.co"), next("a@b.co"))
    }

    @Test fun onlyAConfirmedPurchaseRunsUnpaidBuysNothing() {
        // Purchases recorded by the harness billing are cleared so the counts below start at zero.
        Billing.purchases.clear()
        val plan = SettingsPlanFragment.create(seeded("bundles", 0, PurchasedBundleData::class.java)).apply { show() }
        fun buy(confirm: Boolean) {
            plan.planButton.rootView.performClick()
            (AppHarness.latestDialog() as AlertDialog).getButton(if (confirm) BUTTON_POSITIVE else BUTTON_NEGATIVE).performClick()
            // Each purchase attempt waits until the plan button is no longer busy, so the next
            // assertion sees the finished result.
            waitUntil { !plan.planButton.model.isBusy }
        }
        // Cancelling the confirmation must not reach billing at all.
        buy(false)
        assertEquals(0, Billing.purchases.size)
        buy(true)
        // A confirmed but unpaid purchase is recorded once by billing, for plan 301 at 1500. It
        // shows the not-completed toast and stores no purchase in the fake API.
        val unpaid = listOf(listOf("plan_301:1500"), activity.getString(R.string.purchase_not_completed), 0)
        assertEquals(unpaid, listOf(Billing.purchases, toast(), api.state["purchases"].asJsonArray.size()))
        // The next purchase is marked paid. Confirming again ends with the purchased message,
        // which names the bundle.
        Billing.nextPurchasePaid = true
        buy(true)
        assertEquals(activity.getString(R.string.settings_plan_purchased, "Studio Pass"), toast())
    }
}
