/*
 * Checks under Robolectric that setting a space on the creation fragment's view model clears its
 * selectingSpace flag. The flag clears only once snapshot changes and main-looper work have been
 * delivered.
 */
package app.spaces.selection

import androidx.compose.runtime.snapshots.Snapshot
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.features.content.posts.global.fragments.GlobalCreationFragment
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testing.AppHarness

@RunWith(RobolectricTestRunner::class)
class SpaceSelectionCollectorTest {
    @After fun end() = AppHarness.tearDown()

    @Test fun pickingASpaceClosesThePicker() {
        AppHarness.startApp()
        val model = GlobalCreationFragment().apply { show() }.viewModel
        model.selectingSpace = true
        model.space.value = FlexSpace(11)
        // Snapshot observers see the new value only after apply notifications are sent, and posted
        // reactions run only when the main looper is idled. Both steps are needed before the
        // assertion.
        Snapshot.sendApplyNotifications()
        ShadowLooper.idleMainLooper()
        assertFalse(model.selectingSpace)
    }
}
