/*
 * Composes TitlePreviewColumn and checks that a text node exists for each listed slot label.
 */
package titlepreview

import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppHarness

@RunWith(RobolectricTestRunner::class)
class TitlePreviewColumnTest {
    /**
     * Built through AppHarness so that Compose's dispatcher is rebound before the rule first runs.
     */
    @get:Rule val compose = AppHarness.composeRule()

    @Test fun everyPreviewTitleShowsItsSlots() {
        compose.setContent { TitlePreviewColumn() }
        listOf("Start", "Title", "End", "Bottom", "Light", "One", "Two", "Transparent")
            .forEach { compose.onNodeWithText(it).assertExists() }
    }
}
