package com.syrino.android.features.settings.screens

import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppHarness

@RunWith(RobolectricTestRunner::class)
class PrivateResponsesScreenTest {
    @After fun end() = AppHarness.tearDown()

    @OptIn(ExperimentalComposeUiApi::class)
    @Test fun thePrivateFieldsShowAndAShortTextEditIsKeptInItsField() {
        AppHarness.startApp()
        val fragment = PrivateResponsesFragment().apply { show() }
        // Robolectric does not draw, and drawing is what lays out a Compose view.
        val root = (fragment.view as ViewGroup).getChildAt(0) as RootForTest
        fun nodes(node: SemanticsNode = root.semanticsOwner.unmergedRootSemanticsNode): List<SemanticsNode> =
            listOf(node) + node.children.flatMap(::nodes)
        fun texts() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        AppHarness.waitUntil { root.measureAndLayoutForTest(); "Why I joined" in texts() }
        assertTrue(texts().containsAll(listOf("Industry", "Pick the closest one", "Design", "Employer")))
        assertTrue("Hometown" !in texts())
        nodes().first { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "Acme" }
            .config[SemanticsActions.SetText].action!!(AnnotatedString("Acme Labs"))
        assertEquals("Acme Labs", fragment.fields.items.first { it.id == 9L }.textAnswer)
    }
}
