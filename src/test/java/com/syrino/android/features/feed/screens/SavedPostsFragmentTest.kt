/*
 * Checks the saved posts screen. The feed lists saved post titles under the saved title, back
 * returns to MainFragment, an empty list shows one placeholder row, and an activity cycled back to
 * resumed refetches the feed. The last test checks that the composer's space tag follows the
 * current space and opens that space's screen. texts reads every feed row, so each row must be a
 * TextView.
 */
package com.syrino.android.features.feed.screens

import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.syrino.android.app.models.spaces.Spaces
import com.syrino.android.app.models.spaces.api.Space
import com.syrino.android.features.spaces.screens.SpaceFragment
import com.syrino.android.R
import com.syrino.android.app.navigation.bottom.MainFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppHarness
import testing.AppHarness.api
import testing.AppHarness.waitUntil

@RunWith(RobolectricTestRunner::class)
class SavedPostsFragmentTest {
    @After fun end() = AppHarness.tearDown()

    private fun texts(screen: SavedPostsFragment) = (0 until screen.feed.childCount).map { (screen.feed.getChildAt(it) as TextView).text.toString() }

    @Test fun theSavedPostsShowUnderTheTitleAndBackLeaves() {
        val activity = AppHarness.startApp()
        val screen = SavedPostsFragment.create().apply { show() }
        // Only the first row is waited for, yet two titles are expected, so both rows are expected
        // to arrive together.
        AppHarness.waitUntil { screen.feed.childCount > 0 }
        assertEquals(listOf("Kiln schedule for June", "Glaze recipes"), texts(screen))
        assertEquals(activity.getString(R.string.general_saved), screen.requireView().findViewById<TextView>(R.id.title)!!.text.toString())
        screen.requireView().findViewById<android.view.View>(R.id.back_button)!!.performClick()
        assertTrue(AppHarness.currentFragment() is MainFragment)
    }

    @Test fun withoutSavedPostsTheEmptyTextShows() {
        // An empty saved_posts array replaces the stored one before startup.
        val activity = AppHarness.startApp { it.add("saved_posts", JsonArray()) }
        val screen = SavedPostsFragment.create().apply { show() }
        AppHarness.waitUntil { screen.feed.childCount > 0 }
        // The placeholder is a single feed row, so texts reads it like a post title.
        assertEquals(listOf(activity.getString(R.string.share_content_yours_appear_here)), texts(screen))
    }

    @Test fun backInTheAppTheFeedIsFetchedAgain() {
        AppHarness.startApp()
        val screen = SavedPostsFragment.create().apply { show() }
        waitUntil { screen.feed.childCount == 2 }
        // The added post exists only in the API state, so it appears only if the screen fetches
        // again.
        api.state["saved_posts"].asJsonArray.add(JsonParser.parseString("""{"id": 503, "title": "Open studio"}"""))
        // The full pause-to-resume cycle is what is expected to trigger the refetch.
        AppHarness.controller.pause().stop().start().resume()
        waitUntil { screen.feed.childCount > 2 }
        assertEquals(listOf("Kiln schedule for June", "Glaze recipes", "Open studio"), texts(screen))
    }

    @Test fun theComposerTagFollowsTheSpaceAndOpensIt() {
        AppHarness.startApp()
        val composer = PostFragment.create().apply { show() }
        Spaces.getCurrentSpace().value = Space(12, "Gallery")
        // The tag is the first child of the root's first child; it may be absent until a space is
        // known, hence the nullable cast.
        val tag = { ((composer.requireView() as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(0) as TextView? }
        waitUntil { tag()?.text == "Gallery" }
        tag()!!.performClick()
        // The current space is cleared after the click, so the opened screen must keep the space
        // it was given.
        Spaces.getCurrentSpace().value = null
        waitUntil { AppHarness.currentFragment() is SpaceFragment }
        // The space screen is expected to hold id 12, the space set before the click.
        assertEquals(12L, (AppHarness.currentFragment() as SpaceFragment).space.id)
    }
}
