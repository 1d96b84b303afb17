package com.syrino.android.features.profile.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createComposeRule
import com.syrino.android.app.models.strings.MNString
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FlowRowWithTitleContentTest {
    @get:Rule val rule = createComposeRule()

    private fun texts() = rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
        .fetchSemanticsNodes().flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }

    @Test fun aBlankTitleIsSkippedAndAnotherShowsAboveTheItems() {
        var description by mutableStateOf(MNString.fromString(" "))
        rule.setContent { FlowRowWithTitle(MNString.fromString("Skills"), description, listOf("Kotlin", "Go"), { Text(it) }, {}) }
        assertEquals(listOf("Skills", "Kotlin", "Go"), texts())
        description = MNString.fromString("Your top two")
        rule.waitForIdle()
        assertEquals(listOf("Skills", "Your top two", "Kotlin", "Go"), texts())
    }
}
