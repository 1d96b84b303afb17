/*
 * Checks LocationDrilldownFragment: its sort button shows, and its close control removes it when
 * shown on its own. When it is shown over a full-screen dialog whose child back stack has an
 * entry, a control with another content description is expected.
 */
package com.syrino.android.features.location.screens

import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.Fragment
import com.syrino.android.R
import com.syrino.android.ui.dialogs.FullScreenContainerDialog
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppHarness

@RunWith(RobolectricTestRunner::class)
class LocationDrilldownFragmentTest {
    @get:Rule val compose = AppHarness.composeRule()

    @After fun end() = AppHarness.tearDown()

    @Test fun backClosesOrStepsBackAndSortShows() {
        val app = AppHarness.startApp()
        val drilldown = LocationDrilldownFragment().apply { show() }
        compose.onNodeWithText(app.getString(R.string.location_filter_sorting_sort_button)).assertExists()
        compose.onNodeWithContentDescription(app.getString(R.string.generic_close)).performClick()
        // Closing the drilldown is expected to remove it from its fragment manager.
        assertFalse(drilldown.isAdded)
        val dialog = FullScreenContainerDialog().apply { show() }
        compose.waitForIdle()
        // The empty fragment is added to the dialog's back stack and committed at once, so the
        // stack has an entry before the drilldown is shown.
        dialog.childFragmentManager.run { beginTransaction().add(Fragment(), null).addToBackStack(null).commit(); executePendingTransactions() }
        LocationDrilldownFragment().show()
        compose.onNodeWithContentDescription(app.getString(2131952328)).assertExists()
    }
}
