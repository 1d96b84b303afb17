/*
 * Exercises the promo card's join flow on the harness activity, using spaces seeded in the fake
 * API's state. Each card is built from a seeded space decoded with the app's Gson instance. The
 * fake API edits that seeded JSON, so seeded() shows its changes. Tests tap the card buttons and
 * wait on the current fragment or the card model's busy flag. They then check the seeded state and
 * the request log the fake API keeps. Public, paid, private, member and token-gated spaces are
 * covered, as are repeated taps and failed lookups.
 */
package app.callbacks2

import androidx.appcompat.app.AlertDialog
import com.syrino.android.R
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.contexts.MainActivity
import com.syrino.android.features.about.screens.AboutFlexSpaceFragment
import com.syrino.android.features.content.shared.PromoCardComponent
import com.syrino.android.features.content.shared.PromoCardModel
import com.syrino.android.features.spaces.screens.SpaceFragment
import com.syrino.android.presenters.utils.JsonConverter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import testing.AppHarness
import testing.AppHarness.api
import testing.AppHarness.waitUntil

@RunWith(RobolectricTestRunner::class)
class PromoCardJoinActionTest {
    private lateinit var activity: MainActivity

    @Before fun start() {
        activity = AppHarness.startApp()
    }

    @After fun end() = AppHarness.tearDown()

    /**
     * Returns the live JsonObject held in the fake API's array, not a copy. Reads after a tap see
     * what the API wrote, and edits here change what later requests return. first throws if no
     * seeded space has the id.
     */
    private fun seeded(id: Long) = api.state["spaces"].asJsonArray.map { it.asJsonObject }.first { it["id"].asLong == id }

    /** A card for the seeded space, as a feed renders it. */
    private fun card(id: Long) = PromoCardComponent(activity, PromoCardModel("About", "Join",
        flexSpace = JsonConverter.gson.fromJson(seeded(id), FlexSpace::class.java))).apply { renderAndPopulate() }

    private fun screen() = AppHarness.currentFragment()

    @Test fun joiningAPublicSpaceMakesTheUserAMemberAndOpensIt() {
        val card = card(12)
        card.binding.rightButton.performClick()
        // The join runs asynchronously, so success is judged by which screen ends up showing.
        waitUntil { (screen() as? SpaceFragment)?.space?.id == 12L }
        assertTrue(seeded(12)["is_member"].asBoolean)
        assertEquals("Member options", card.binding.rightButton.text.toString())
        assertFalse(card.model.isBusy())
    }

    @Test fun aPaidSpaceShowsItsPlansAndFreesTheCardOnceShown() {
        val multiple = card(16)
        multiple.binding.rightButton.performClick()
        // The card is busy from the tap until the plans screen has been shown, and is freed after
        // that.
        assertTrue(multiple.model.isBusy())
        waitUntil { (screen() as? AboutFlexSpaceFragment)?.space?.id == 16L }
        assertTrue((screen() as AboutFlexSpaceFragment).showPlans)
        assertFalse(multiple.model.isBusy())
        // A second paid space goes through the same button, but the screen below is expected to
        // carry a bundle rather than only a plans flag.
        val single = card(15)
        single.binding.rightButton.performClick()
        waitUntil { (screen() as? AboutFlexSpaceFragment)?.space?.id == 15L }
        assertEquals(401L, (screen() as AboutFlexSpaceFragment).bundle!!.id)
        assertFalse(single.model.isBusy())
        // Member and post requests are left out because screens load them alongside. The last
        // three remaining requests must be exactly these lookups, in this order.
        assertEquals(listOf("GET spaces/16", "GET bundles/401", "GET spaces/15"), api.requests.filterNot { "/members" in it || it == "GET posts" }.takeLast(3))
    }

    @Test fun privateSpacesJoinOnlyByInviteAndOthersAskForOne() {
        val invited = card(13)
        invited.binding.rightButton.performClick()
        // Space 13 is expected to join and open straight away. The seeded JSON then records the
        // user as a member.
        waitUntil { screen() is SpaceFragment }
        assertTrue(seeded(13)["is_member"].asBoolean)
        val closed = card(14)
        closed.binding.rightButton.performClick()
        // Space 14 does not join. The tap ends once the card is no longer busy, after an invite
        // request has been stored and a toast shown.
        waitUntil { !closed.model.isBusy() }
        assertTrue(seeded(14)["invite_requested"].asBoolean)
        assertEquals(activity.getString(R.string.promo_card_invite_sent), ShadowToast.getTextOfLatestToast())
        assertEquals("Invite requested", closed.binding.rightButton.text.toString())
        // The seeded object may lack is_member. JsonObject.get returns null for a missing key, so
        // the null case counts as false.
        assertFalse(seeded(14)["is_member"]?.asBoolean ?: false)
    }

    @Test fun aMemberGetsMemberOptionsAndClosingThemFreesTheCard() {
        // The user is marked a member in the seeded JSON before the card is built, so the card
        // starts in its member state.
        seeded(12).addProperty("is_member", true)
        val card = card(12)
        val before = api.requests.size
        card.binding.rightButton.performClick()
        // The member options dialog is open right after the tap, with no waiting, and the card
        // stays busy while it is showing.
        val options = AppHarness.latestDialog() as AlertDialog
        assertEquals("Open space", options.listView.adapter.getItem(0))
        assertTrue(card.model.isBusy())
        options.dismiss()
        // The dialog's dismiss listener runs through the main looper. The looper is drained before
        // the busy flag is checked.
        ShadowLooper.idleMainLooper()
        assertFalse(card.model.isBusy())
        // Only requests made after the tap are examined. Opening the member options must not have
        // fetched this space.
        assertTrue(api.requests.drop(before).none { "spaces/12" in it })
    }

    @Test fun aTokenGatedPlanOnlyWarnsAndRepeatTapsAreDropped() {
        val gated = card(17)
        gated.binding.rightButton.performClick()
        // A token-gated space only warns. The card is never left busy, and the last assertion
        // shows no request for it was sent.
        assertEquals(activity.getString(R.string.plan_token_gated_warning), ShadowToast.getTextOfLatestToast())
        assertFalse(gated.model.isBusy())
        val card = card(12)
        // Two separate actions run on the same card with the same argument. Only one membership
        // POST may reach the fake API, so the second run is dropped while the first is pending.
        PromoCardJoinAction(card, 4).run()
        PromoCardJoinAction(card, 4).run()
        waitUntil { screen() is SpaceFragment }
        assertEquals(1, api.requests.count { it == "POST spaces/12/membership" })
        assertEquals(0, api.requests.count { "17" in it })
    }

    @Test fun failuresStopTheSpinnerAndShowTheError() {
        val card = card(12)
        // Removing the space from the seeded list makes later lookups of it fail with the fake
        // API's not-found message.
        api.state["spaces"].asJsonArray.remove(seeded(12))
        card.binding.leftButton.performClick()
        // The left button spins while its request is pending and stops once the error message is
        // shown.
        assertTrue(card.binding.leftButton.isSpinning)
        waitUntil { AppHarness.shownMessage() != null }
        assertEquals("No such space", AppHarness.shownMessage())
        assertFalse(card.binding.leftButton.isSpinning)
        // The first error dialog is closed so that the right button's failure shows its own
        // message.
        AppHarness.latestDialog().dismiss()
        card.binding.rightButton.performClick()
        waitUntil { !card.model.isBusy() }
        assertEquals("No such space", AppHarness.shownMessage())
    }
}
