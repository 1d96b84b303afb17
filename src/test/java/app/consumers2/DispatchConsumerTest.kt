/*
 * Tests DispatchConsumer with many receiver and argument pairs. Results are checked through RSVP
 * list counts, conversation menus, checklist navigation and membership-status outcomes.
 * Conversations come from chat(), which gives each one the same single participant and two unread
 * messages. menu() reduces the latest alert dialog to its title and item count, so menus can be
 * compared as plain strings. Each test starts the harness itself, and teardown runs after every
 * test.
 */
package app.consumers2

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.data.json.PersonThinData
import com.syrino.android.data.json.chat.ConversationData
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.data.json.finance.PlanData
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.chat.fragments.BaseConversationDetailFragment
import com.syrino.android.features.chat.fragments.ConversationOptionConsumer
import com.syrino.android.features.chat.fragments.PairConversationDetailFragment
import com.syrino.android.features.events.api.RsvpResponse
import com.syrino.android.features.events.screens.RsvpMembersFragment
import com.syrino.android.features.feed.screens.PostDetailFragment
import com.syrino.android.features.onboarding.internal.InternalOnboarding
import com.syrino.android.features.onboarding.internal.models.InternalMembershipStatus
import com.syrino.android.features.onboarding.internal.models.constants.InternalMembershipProblem.*
import com.syrino.android.features.onboarding.internal.models.rest.response.InternalMembershipStatusData
import com.syrino.android.features.welcomechecklist.components.checklistitem.ChecklistSuggestion
import com.syrino.android.features.welcomechecklist.components.checklistitem.SuggestionChecklistComponent
import com.syrino.android.features.welcomechecklist.components.checklistitem.SuggestionChecklistModel
import com.syrino.android.ui.components.headers.TitleComponent
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.ui.components.recycler.ComponentAdapter.PaginationDirection
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppHarness
import testing.AppHarness.currentFragment
import testing.AppHarness.latestDialog
import testing.AppHarness.waitUntil

@RunWith(RobolectricTestRunner::class)
class DispatchConsumerTest {
    @After fun tearDown() = AppHarness.tearDown()

    /**
     * Every conversation has one participant and an unread count of 2. Loading a page is expected
     * to bring the count back to 0.
     */
    private fun chat(id: Long, kind: String) = Conversation.create(ConversationData(id, "", kind, listOf(PersonThinData(101, "Blake")), unreadCount = 2))

    /**
     * Reads the title view by the AppCompat id, so the dialog must be an AppCompat AlertDialog.
     * The !! fails if the dialog shows no title.
     */
    private fun menu() = (latestDialog() as AlertDialog).run { "${findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text}: ${listView.count}" }

    @Test fun rsvpChatAndChecklist() {
        val activity = AppHarness.startApp()
        val rsvps = RsvpMembersFragment(21).apply { show() }
        // Accepting a space and then a MAYBE response with key "0" must leave two entries in the
        // first list and the other three empty.
        DispatchConsumer(rsvps, null, 1).accept(OwnableSpace(11))
        DispatchConsumer(RsvpResponse.MAYBE, rsvps).accept("0")
        waitUntil { rsvps.lists.values.map { it.itemCount } == listOf(2, 0, 0, 0) }
        // Reloading the same key with YES must settle at the same counts.
        rsvps.loadMembers("0", RsvpResponse.YES)
        waitUntil { rsvps.lists.values.map { it.itemCount } == listOf(2, 0, 0, 0) }

        val chat = PairConversationDetailFragment.create(chat(61, "pair")).apply { show(); loadPage(PaginationDirection.BACKWARDS) }
        // Loading backwards must fill three items and also mark the conversation read.
        waitUntil { chat.adapter.itemCount == 3 && chat.conversation.data.unreadCount == 0 }
        val title = TitleComponent(activity, TitleModel())
        // For a pair chat, the options menu is titled with the participant's full name and lists
        // three items.
        DispatchConsumer(chat, ConversationOptionConsumer(chat, title), 22).accept(null)
        assertEquals("Blake Moss: 3", menu())
        (latestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        // Choosing the first menu item mutes the chat, and the separate title component then shows
        // the muted label.
        waitUntil { title.hasRootView() && title.rootView.findViewById<TextView>(R.id.title)!!.text == "Chat (muted)" }

        // Tapping a suggestion both checks it and opens the post its path points to.
        val item = SuggestionChecklistComponent(activity, SuggestionChecklistModel(ChecklistSuggestion("Hi", "/posts/503"))).apply { renderAndPopulate(); rootView.performClick() }
        waitUntil { item.model.isChecked && currentFragment() is PostDetailFragment }
    }

    @Test fun membershipStatusRules() {
        AppHarness.startApp()
        // The status rules read a shared current network and the chosen onboarding plan, so both
        // are set first.
        Network.current = Network()
        InternalOnboarding.paymentInfo.plan = PlanData(301)
        val status = InternalMembershipStatus()
        // check runs the status rule with a consumer that collects into a list. single() asserts
        // that exactly one result was reported.
        fun check(data: InternalMembershipStatusData) = mutableListOf<Any?>().also { DispatchConsumer(status, MNConsumer<Any?>(it::add), 14).accept(data) }.single()
        // Builds status data for plan 301 inside a bundle that holds that plan at the given price,
        // optionally with an archived value.
        fun plan(cents: Int, archivedAt: String = "") = InternalMembershipStatusData(301, BundleData(plans = listOf(PlanData(301, priceCents = cents)), archivedAt = archivedAt))
        // Empty status data means there is no existing membership, so a new onboarding session
        // starts.
        assertEquals(STARTING_NEW_INTERNAL_ONBOARDING_SESSION, check(InternalMembershipStatusData()))
        // A paid plan whose bundle has a non-empty archived value is reported as archived. The
        // same plan without one is reported as unavailable.
        assertEquals(PAID_BUNDLE_ARCHIVED, check(plan(1500, "2026")))
        assertEquals(PAID_BUNDLE_UNAVAILABLE, check(plan(1500)))
    }

    @Test fun eachChatKindHasItsMenu() {
        AppHarness.startApp()
        val menus = listOf("pair", "group", "all_members", "thread").map {
            // The inner DispatchConsumer gets the kind string as both arguments and is passed to
            // the outer one, which opens that chat kind's menu.
            DispatchConsumer(BaseConversationDetailFragment.create(chat(1, it)), DispatchConsumer(it, it, 16), 17).accept(null)
            menu()
        }
        // Only the pair chat is titled with the participant's name. The other kinds use fixed
        // titles and show fewer items.
        assertEquals(listOf("Blake: 3", "Group chat: 2", "All members chat: 1", "Thread: 1"), menus)
    }
}
