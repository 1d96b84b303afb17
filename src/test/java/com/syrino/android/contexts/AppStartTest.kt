/*
 * Checks app startup: the tab order, the landing feed and the requests made for it, a deep link to
 * a post or to the not-found message, and the error screen for a refused token. Each test starts
 * the app itself. The second test restarts the app between its two links by tearing down first.
 */
package com.syrino.android.contexts

import com.google.android.material.tabs.TabLayout
import com.syrino.android.R
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.bottom.MainFragment
import com.syrino.android.app.navigation.bottom.containers.MainContainerFragment
import android.view.View
import android.widget.TextView
import com.syrino.android.features.about.screens.AboutFlexSpaceFragment
import com.syrino.android.features.feed.screens.GlobalFeedFragment
import com.syrino.android.features.feed.screens.PostDetailFragment
import com.syrino.android.ui.screens.ErrorFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppHarness

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @After fun end() = AppHarness.tearDown()

    @Test fun theAppStartsOnTheMainTabWithThreeTabsAndTheLanding() {
        val activity = AppHarness.startApp()
        val main = FragmentNavigator.getCurrentFragment() as MainFragment
        val tabLayout = activity.findViewById<TabLayout>(R.id.bottom_tabs)!!
        // Tab ids are compared in layout order, so adding or moving a tab changes this list.
        assertEquals(listOf(R.id.tabMain, R.id.tabSearch, R.id.tabProfile), (0 until tabLayout.tabCount).map { tabLayout.getTabAt(it)!!.id })
        val container = main.childFragmentManager.findFragmentById(R.id.main_content) as MainContainerFragment
        // The landing: with nothing stored and no custom space, the network's feed once the network has reloaded.
        AppHarness.waitUntil { (container.childFragmentManager.findFragmentById(R.id.tab_content) as? GlobalFeedFragment)?.feed?.childCount == 2 }
        val feed = container.childFragmentManager.findFragmentById(R.id.tab_content) as GlobalFeedFragment
        assertEquals("Kiln schedule for June", (feed.feed.getChildAt(0) as TextView).text)
        // The exact request list, order included; the second network request is the reload the
        // landing waits for, and any extra call fails this assertion.
        assertEquals(listOf("GET networks/current", "GET users/me", "GET networks/current", "GET posts"), AppHarness.api.requests)
        // Clicking the feed's title is expected to open the about screen.
        feed.titleComponent.rootView.findViewById<View>(R.id.title)!!.performClick()
        assertTrue(AppHarness.currentFragment() is AboutFlexSpaceFragment)
    }

    @Test fun aLinkOpensItsPostOnceTheMainScreenShowsAndAnUnknownPostShowsTheError() {
        AppHarness.startApp("syrino://posts/503")
        AppHarness.waitUntil { (FragmentNavigator.getCurrentFragment() as? PostDetailFragment)?.post?.id == 503L }
        // Tearing down before the second start means the second link opens in a fresh app rather
        // than the one showing post 503.
        AppHarness.tearDown()
        AppHarness.startApp("syrino://posts/999")
        // An unknown post id ends with a shown message rather than a post screen.
        AppHarness.waitUntil { AppHarness.shownMessage() == "Post not found" }
    }

    @Test fun aRefusedTokenShowsTheErrorScreenInsteadOfTheMainScreen() {
        // The startup lambda replaces the stored token, so the API refuses it and the error screen
        // replaces MainFragment.
        AppHarness.startApp { it.addProperty("token", "expired") }
        // The message needs a context to become text, so the application context is passed.
        assertEquals("Not signed in", (FragmentNavigator.getCurrentFragment() as ErrorFragment).message.get(MBApplication.context))
    }
}
