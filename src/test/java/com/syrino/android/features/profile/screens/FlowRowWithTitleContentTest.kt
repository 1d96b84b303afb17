/*
 * Renders FlowRowWithTitle with a changeable description and checks that an empty one produces no
 * text node while a non-empty one does.
 */
package com.syrino.android.features.profile.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.onNodeWithText
import com.syrino.android.app.models.strings.MNString
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppHarness

@RunWith(RobolectricTestRunner::class)
class FlowRowWithTitleContentTest {
    @get:Rule val rule = AppHarness.composeRule()

    @Test fun onlyANonBlankTitleShows() {
        // Held in Compose state, so assigning a new value below recomposes the row with no new
        // setContent call.
        val description = mutableStateOf(MNString.EMPTY)
        rule.setContent { FlowRowWithTitle(MNString.fromString("Skills"), description.value, listOf("Go"), { Text(it) }, {}) }
        rule.onNodeWithText("Go").assertExists()
        // The empty description must not produce a node whose text is empty.
        rule.onNodeWithText("").assertDoesNotExist()
        description.value = MNString.fromString("Top")
        rule.onNodeWithText("Top").assertExists()
    }
}
