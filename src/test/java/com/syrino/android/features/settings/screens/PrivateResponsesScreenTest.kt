/*
 * Opens Private responses from the member's profile through the merged semantics tree. It then
 * checks the order of the field texts, sets a new text on the editable field and checks that the
 * fragment's data model took the change.
 */
package com.syrino.android.features.settings.screens

import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions.OnClick
import androidx.compose.ui.semantics.SemanticsActions.SetText
import androidx.compose.ui.semantics.SemanticsProperties.EditableText
import androidx.compose.ui.semantics.SemanticsProperties.Text
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.actions.MultiAction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testing.AppHarness

@RunWith(RobolectricTestRunner::class)
class PrivateResponsesScreenTest {
    @After fun end() = AppHarness.tearDown()

    @Test fun aPageShowsAndEditsReachTheField() {
        AppHarness.startApp()
        MultiAction(10).run()
        // Passing true gives merged nodes, where a row's label and click action sit on one node.
        // The default false gives every node on its own.
        fun nodes(merged: Boolean = false) = ((AppHarness.currentFragment()!!.view as ViewGroup).getChildAt(0) as RootForTest).semanticsOwner.getAllSemanticsNodes(merged)
        fun texts() = nodes().flatMap { it.config.getOrNull(Text).orEmpty().map { it.text } }
        // The member's own profile opens the settings screen.
        ShadowLooper.idleMainLooper()
        nodes(true).first { it.config.getOrNull(Text)?.any { t -> t.text == "Private responses" } == true }.config[OnClick].action!!()
        ShadowLooper.idleMainLooper()
        val fragment = AppHarness.currentFragment() as PrivateResponsesFragment
        val compose = (fragment.view as ViewGroup).getChildAt(0)
        // requestLayout is called on each poll so that a layout pass happens and the rows get
        // composed.
        AppHarness.waitUntil { compose.requestLayout(); "Story" in texts() } // no draw pass here
        // Each label is followed by its answer. The empty string is a field with no answer, and
        // "Story" is the last label.
        assertEquals(listOf("Industry", "Pick one", "Design", "Employer", "36", "", "Story"), texts())
        // Invokes SetText on the editable node, which writes to fragment.fields.items[1].
        nodes().first { it.config.getOrNull(EditableText)?.text == "Acme" }.config[SetText].action!!(AnnotatedString("Acme Co"))
        assertEquals("Acme Co", fragment.fields.items[1].textAnswer)
    }
}
