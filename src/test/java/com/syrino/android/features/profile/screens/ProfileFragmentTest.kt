/*
 * Drives the profile screen through its Compose semantics tree and calls click actions directly,
 * without real touches. start() launches the app and runs MultiAction(10), and both tests then
 * find the profile as the current fragment. nodes flattens a semantics tree, and profile picks the
 * single node whose text includes a given string.
 */
package com.syrino.android.features.profile.screens

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions.OnClick
import androidx.compose.ui.semantics.SemanticsActions.OnLongClick
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.actions.MultiAction
import com.syrino.android.contexts.MBApplication
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testing.AppHarness
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest {
    @Before fun start() {
        AppHarness.startApp()
        MultiAction(10).run()
    }

    @After fun end() = AppHarness.tearDown()

    /**
     * Idles the looper first so the composition is current, then returns the merged root and all
     * its descendants, parents first.
     */
    private fun nodes(compose: View): List<SemanticsNode> {
        ShadowLooper.idleMainLooper()
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        return all(((compose as ViewGroup).getChildAt(0) as RootForTest).semanticsOwner.rootSemanticsNode)
    }

    /**
     * single fails when no node or more than one node carries the text, so a label must be unique
     * on the screen.
     */
    private fun profile(text: String) = nodes(AppHarness.currentFragment()!!.requireView())
        .single { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

    @Test fun aPickedCannedBackgroundBecomesTheMembersCoverPhoto() {
        // Calls the click action directly, which opens the cover-photo dialog.
        profile("Cover photo").config[OnClick].action!!()
        val dialog = nodes(AppHarness.latestDialog().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
        assertEquals("cover_photo_dialog", dialog.firstNotNullOf { it.config.getOrNull(SemanticsProperties.TestTag) })
        // Only the background tiles are clickable, so there should be exactly one per canned
        // background.
        val tiles = dialog.filter { OnClick in it.config }
        assertEquals(cannedBackgrounds.size, tiles.size)
        tiles[2].config[OnClick].action!!()
        val user = AppHarness.api.state["user"].asJsonObject
        AppHarness.waitUntil { user.has("cover_photo") }
        val app = MBApplication.context
        // The user state stores a file name in the cache directory. That file must match, byte for
        // byte, the raw resource of the third tile.
        val picked = File(app.cacheDir, user["cover_photo"].asString).readBytes()
        assertArrayEquals(app.resources.openRawResource(cannedBackgrounds[2]).readBytes(), picked)
    }

    @Test fun onlyALongClickOnTheBadgeBarOpensTheMembersBadges() {
        val bar = profile("Badges")
        // In the merged tree the bar node holds its label and the badge names in order.
        assertEquals(listOf("Badges", "Maker", "Mentor"), bar.config[SemanticsProperties.Text].map { it.text })
        bar.config[OnClick].action!!()
        ShadowLooper.idleMainLooper()
        // A plain click leaves the profile on screen.
        assertTrue(AppHarness.currentFragment() is ProfileFragment)
        bar.config[OnLongClick].action!!()
        ShadowLooper.idleMainLooper()
        val badges = AppHarness.currentFragment() as BadgeListFragment
        // A long click opens the badges of person 100 for badge field 9.
        assertEquals(100L to 9L, badges.personId to badges.badgeFieldId)
    }
}
