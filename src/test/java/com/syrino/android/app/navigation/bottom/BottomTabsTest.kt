/*
 * Checks the main fragment's bottom tabs. Icon URLs follow the selection and a dark-assets feature
 * flag, the profile tab opens the own profile and its personal links editor, and the search tab
 * never keeps the selection. It also covers the profile badge for the unread count and coach-mark
 * pulses. tabs and tab read from the fragment currently shown, so they work only after startApp.
 */
package com.syrino.android.app.navigation.bottom

import android.view.View
import com.google.gson.JsonArray
import com.syrino.android.R
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.bottom.containers.ProfileContainerFragment
import com.syrino.android.app.utils.IntercomUtil
import com.syrino.android.models.global.CoachmarksModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.syrino.android.features.profile.components.PersonalLinkComponent
import com.syrino.android.features.profile.screens.PersonalLinksEditFragment
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppHarness

@RunWith(RobolectricTestRunner::class)
class BottomTabsTest {
    @get:Rule val compose = AppHarness.composeRule()

    @After fun end() {
        // The unread count lives on a shared client object; resetting it keeps a later test from
        // starting with the badge shown.
        IntercomUtil.client.unreadConversationCount = 0
        AppHarness.tearDown()
    }

    private fun tabs() = (FragmentNavigator.getCurrentFragment() as MainFragment).tabs
    /**
     * first throws NoSuchElementException when no tab has that id.
     */
    private fun tab(id: Int) = tabs().first { it.tabId == id }

    @Test fun iconsFollowSelectionAndTheDarkBrandFlag() {
        // The lambda edits the startup JSON before the app reads it, adding the flag to the
        // network's feature_flags array.
        AppHarness.startApp { it["network"].asJsonObject.add("feature_flags", JsonArray().apply { add("dark_mode_brand_assets") }) }
        val main = tab(R.id.tabMain)
        val profile = tab(R.id.tabProfile)
        assertEquals("http://localhost/assets/network-dark.png", main.bottomTabView.iconUrl)
        assertEquals("http://localhost/assets/avery-grey.png", profile.bottomTabView.iconUrl)
        // Selecting profile changes both icons: main switches to its unselected dark asset, and
        // profile to its selected asset.
        profile.tab.select()
        assertEquals("http://localhost/assets/network-grey-dark.png", main.bottomTabView.iconUrl)
        assertEquals("http://localhost/assets/avery.png", profile.bottomTabView.iconUrl)
        // Among MainFragment's children only the selected tab's container is visible, so the first
        // visible one is the profile container.
        val profileContainer = (FragmentNavigator.getCurrentFragment() as MainFragment).childFragmentManager
            .fragments.first { it.isVisible }
        assertTrue(profileContainer is ProfileContainerFragment)
    }

    @Test fun theProfileTabShowsTheOwnProfileWhosePersonalLinksAreKept() {
        AppHarness.startApp()
        tab(R.id.tabProfile).tab.select()
        compose.onNodeWithText("Avery Stone").assertExists()
        compose.onNodeWithText("Personal links").performClick()
        val links = AppHarness.currentFragment() as PersonalLinksEditFragment
        // The editor fills its rows asynchronously; two rows are expected from the stored links.
        AppHarness.waitUntil { links.listCreator.children.size == 2 }
        (links.listCreator.children[0] as PersonalLinkComponent).binding.linkUrlInput.setText("https://example.com/new")
        // Leaving the editor with back writes the links to the API state before MainFragment shows
        // again.
        FragmentNavigator.handleBackPressed()
        AppHarness.waitUntil { AppHarness.currentFragment() is MainFragment }
        // The unchanged link is kept; the stand-in's list is what the editor wrote.
        val kept = AppHarness.api.state["personal_links"].asJsonArray.map { it.asJsonObject["url"].asString }
        // Only the first row was edited, so the second keeps its stored URL and the order is
        // unchanged.
        assertEquals(listOf("https://example.com/new", "https://example.com/avery/shop"), kept)
    }

    @Test fun withoutTheDarkFlagTheLightIconShows() {
        AppHarness.startApp()
        assertEquals("http://localhost/assets/network-light.png", tab(R.id.tabMain).bottomTabView.iconUrl)
    }

    @Test fun theSearchTabDoesNotTakeTheSelection() {
        AppHarness.startApp()
        tab(R.id.tabSearch).tab.select()
        // After search is tapped, main is expected to stay selected.
        assertTrue(tab(R.id.tabMain).isSelected)
        assertFalse(tab(R.id.tabSearch).isSelected)
    }

    @Test fun theProfileBadgeCountsIntercomsUnreadConversations() {
        IntercomUtil.client.unreadConversationCount = 12
        AppHarness.startApp()
        val view = tab(R.id.tabProfile).bottomTabView
        assertEquals(View.VISIBLE, view.indicator.visibility)
        // A count of 12 shows as 9+, so any count above nine is capped in the text.
        assertEquals("9+", view.indicator.text.toString())
        // Only the profile tab carries the badge; main's indicator stays hidden even with unread
        // conversations.
        assertEquals(View.GONE, tab(R.id.tabMain).bottomTabView.indicator.visibility)
    }

    @Test fun coachMarksPulseUntilSeenAndNeverOnTheSelectedTab() {
        AppHarness.startApp()
        // Main is the selected tab at start, so it never pulses, while the unseen profile mark
        // does.
        assertEquals(View.GONE, tab(R.id.tabMain).bottomTabView.pulse.visibility)
        assertEquals(View.VISIBLE, tab(R.id.tabProfile).bottomTabView.pulse.visibility)
        CoachmarksModel.markCoachmarkShown("pref_bottom_bar_profile_tab_pulse")
        // render() is called so the tab reads the stored shown state again before its pulse is
        // checked.
        tab(R.id.tabProfile).render()
        assertEquals(View.GONE, tab(R.id.tabProfile).bottomTabView.pulse.visibility)
    }
}
