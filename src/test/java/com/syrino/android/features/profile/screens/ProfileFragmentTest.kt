package com.syrino.android.features.profile.screens

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.actions.MultiAction
import com.syrino.android.contexts.MainActivity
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
    private lateinit var activity: MainActivity

    @Before fun start() {
        activity = AppHarness.startApp()
    }

    @After fun end() = AppHarness.tearDown()

    private fun nodes(compose: View): List<SemanticsNode> {
        ShadowLooper.idleMainLooper()
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        return all(((compose as ViewGroup).getChildAt(0) as RootForTest).semanticsOwner.rootSemanticsNode)
    }

    private fun List<SemanticsNode>.withText(text: String) =
        single { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

    private fun profile() = nodes(AppHarness.currentFragment()!!.requireView())

    @Test fun aPickedCannedBackgroundBecomesTheMembersCoverPhoto() {
        MultiAction(10).run()
        profile().withText("Cover photo").config[SemanticsActions.OnClick].action!!()
        val dialog = nodes(AppHarness.latestDialog().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
        assertEquals("cover_photo_dialog", dialog.firstNotNullOf { it.config.getOrNull(SemanticsProperties.TestTag) })
        val tiles = dialog.filter { SemanticsActions.OnClick in it.config }
        assertEquals(cannedBackgrounds.size, tiles.size)
        tiles[2].config[SemanticsActions.OnClick].action!!()
        AppHarness.waitUntil { AppHarness.api.state["user"].asJsonObject.has("cover_photo") }
        val uuid = AppHarness.api.state["user"].asJsonObject["cover_photo"].asString
        val background = activity.resources.openRawResource(cannedBackgrounds[2]).readBytes()
        assertArrayEquals(background, File(activity.cacheDir, uuid).readBytes())
    }

    @Test fun onlyALongClickOnTheBadgeBarOpensTheMembersBadges() {
        MultiAction(10).run()
        val bar = profile().withText("Badges")
        assertEquals(listOf("Badges", "Maker", "Mentor"), bar.config[SemanticsProperties.Text].map { it.text })
        bar.config[SemanticsActions.OnClick].action!!()
        ShadowLooper.idleMainLooper()
        assertTrue(AppHarness.currentFragment() is ProfileFragment)
        bar.config[SemanticsActions.OnLongClick].action!!()
        ShadowLooper.idleMainLooper()
        val badges = AppHarness.currentFragment() as BadgeListFragment
        assertEquals(100L to 9L, badges.personId to badges.badgeFieldId)
    }
}
