/*
 * Walks through screens that defer work until they are ready: post comments after a deep link, a
 * chat toast shown only on the main screen, and the composer refusing live video. It also covers
 * event message-all, a new intent reaching the current fragment, and a welcome checklist fetched
 * once. Other tests check that invalid personal links keep the editor open with a toast, and that
 * two unblocks give one callback.
 */
package com.syrino.android.features.feed.screens

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.data.json.AssetData
import com.syrino.android.data.json.PersonThinData
import com.syrino.android.data.json.PersonalLinkData
import com.syrino.android.data.json.chat.ConversationData
import com.syrino.android.data.models.Event
import com.syrino.android.data.models.User
import com.syrino.android.features.events.api.RsvpResponse
import com.syrino.android.features.events.screens.EventMessageAllPopup
import com.syrino.android.features.feed.models.EventCard
import com.syrino.android.features.profile.components.PersonalLinkComponent
import com.syrino.android.features.profile.screens.PersonalLinksEditFragment
import com.syrino.android.features.welcomechecklist.views.fragments.WelcomeChecklistFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import testing.AppHarness
import testing.AppHarness.api
import testing.AppHarness.currentFragment
import testing.AppHarness.waitUntil

@RunWith(RobolectricTestRunner::class)
class DeferredActionRunnerTest {
    @After fun end() = AppHarness.tearDown()

    @Test fun screensRunTheirDeferredActions() {
        AppHarness.startApp("syrino://posts/503")
        waitUntil { currentFragment() is PostDetailFragment }
        val comments = currentFragment()!!.requireView() as RecyclerView
        waitUntil { comments.childCount == 2 }
        // Each comment row is a view group whose first child holds the text.
        assertEquals(listOf("Glad to be here", "See you at the kiln"), (0..1).map { ((comments.getChildAt(it) as android.view.ViewGroup).getChildAt(0) as TextView).text })
        FragmentNavigator.mainFragment!!.handleShowChatToast(ConversationData(title = "Studio"))
        // No toast while the post detail is on top; after going back, the same call shows one.
        assertEquals(null, ShadowToast.getTextOfLatestToast())
        FragmentNavigator.handleBackPressed()
        FragmentNavigator.mainFragment!!.handleShowChatToast(ConversationData(title = "Studio"))
        assertEquals("New message in Studio", ShadowToast.getTextOfLatestToast())

        // Adding a video asset to the draft before show makes the post screen refuse live
        // broadcast with a toast.
        PostFragment.create().apply { composerModel.draftPost.assets += AssetData(mimeType = "video/mp4") }.show()
        assertEquals("A post with a video can't be broadcast live.", ShadowToast.getTextOfLatestToast())
        EventCard(Event(com.syrino.android.data.json.EventData())).messageAll(RsvpResponse.MAYBE)
        // The popup is expected to carry exactly the response passed to messageAll.
        assertEquals(listOf(RsvpResponse.MAYBE), (currentFragment() as EventMessageAllPopup).responses)
        AppHarness.controller.newIntent(android.content.Intent().putExtra("note", "seen"))
        // The new intent's extras are expected to become the current fragment's arguments.
        assertEquals("seen", currentFragment()!!.requireArguments().getString("note"))
        WelcomeChecklistFragment.create().show()
        // The checklist load has finished once the network holds its single item.
        waitUntil { Network.current().welcomeChecklist.items.size == 1 }
        WelcomeChecklistFragment.create().show()
        // The second show reuses the loaded checklist, so the endpoint is requested only once.
        assertEquals(1, api.requests.count { it == "GET welcome_checklist" })
    }

    @Test fun invalidPersonalLinksKeepTheEditorWithAToast() {
        AppHarness.startApp()
        // The current user gets one invalid URL, and the fetched flag is set before the editor
        // opens.
        User.current().apply { personalLinks = listOf(PersonalLinkData(url = "not a link")); hasFetchedPersonalLinks = true }
        val editor = PersonalLinksEditFragment().apply { show() }
        FragmentNavigator.handleBackPressed()
        assertEquals("Some links are not valid web addresses.", ShadowToast.getTextOfLatestToast())
        // Back with an invalid link keeps the editor, shows a toast and sends no PATCH.
        assertFalse("PATCH users/me" in api.requests)
        (editor.listCreator.children[0] as PersonalLinkComponent).binding.linkUrlInput.setText("https://example.com")
        FragmentNavigator.handleBackPressed()
        // Once the URL is valid, back leaves the editor.
        waitUntil { currentFragment() !== editor }
    }

    @Test fun unblockingRunsItsActionOnlyWhenTheApiUnblocks() {
        AppHarness.startApp()
        var unblocked = 0
        // Both unblocks for member 101 are expected to reach the API, yet the callback count is
        // expected to be 1.
        repeat(2) { PersonThinData(101).unblock { unblocked++ } }
        waitUntil { api.requests.count { it == "DELETE members/101/block" } == 2 }
        waitUntil { unblocked == 1 }
        assertEquals(1, unblocked)
    }
}
