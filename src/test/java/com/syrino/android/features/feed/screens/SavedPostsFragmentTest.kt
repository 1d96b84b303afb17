package com.syrino.android.features.feed.screens

import android.widget.TextView
import com.google.gson.JsonArray
import com.syrino.android.R
import com.syrino.android.app.navigation.bottom.MainFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppHarness

@RunWith(RobolectricTestRunner::class)
class SavedPostsFragmentTest {
    @After fun end() = AppHarness.tearDown()

    private fun texts(screen: SavedPostsFragment) = (0 until screen.feed.childCount).map { (screen.feed.getChildAt(it) as TextView).text.toString() }

    @Test fun theSavedPostsShowUnderTheTitleAndBackLeaves() {
        val activity = AppHarness.startApp()
        val screen = SavedPostsFragment.create().apply { show() }
        AppHarness.waitUntil { screen.feed.childCount > 0 }
        assertEquals(listOf("Kiln schedule for June", "Glaze recipes"), texts(screen))
        assertEquals(activity.getString(R.string.general_saved), screen.requireView().findViewById<TextView>(R.id.title)!!.text.toString())
        screen.requireView().findViewById<android.view.View>(R.id.back_button)!!.performClick()
        assertTrue(AppHarness.currentFragment() is MainFragment)
    }

    @Test fun withoutSavedPostsTheEmptyTextShows() {
        val activity = AppHarness.startApp { it.add("saved_posts", JsonArray()) }
        val screen = SavedPostsFragment.create().apply { show() }
        AppHarness.waitUntil { screen.feed.childCount > 0 }
        assertEquals(listOf(activity.getString(R.string.share_content_yours_appear_here)), texts(screen))
    }
}
