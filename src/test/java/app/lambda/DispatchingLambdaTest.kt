/*
 * Checks notification-list behaviour, the last bottom tab's pulse, the profile edit divider, and a
 * slide transition built from DispatchingLambda(19). The compose rule comes from AppHarness, so a
 * test can show fragments and also query Compose semantics nodes. listNotifications shows a new
 * NotificationFragment each time and blocks until the given text is rendered, which is how the
 * tests wait for the fake API's notifications to load.
 */
package app.lambda

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.unit.dp
import com.google.gson.JsonArray
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.navigation.bottom.MainFragment
import com.syrino.android.features.notifications.screens.NotificationFragment
import com.syrino.android.features.profile.screens.ProfileEditFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import testing.AppHarness

@RunWith(RobolectricTestRunner::class)
class DispatchingLambdaTest {
    @get:Rule val compose = AppHarness.composeRule()

    @After fun end() = AppHarness.tearDown()

    /**
     * Returns once at least one node with the given text exists; it does not check that any other
     * text is absent.
     */
    private fun listNotifications(until: String) {
        NotificationFragment().show()
        AppHarness.waitUntil { compose.onAllNodesWithText(until).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test fun notificationsPulseDividerAndErrorToast() {
        AppHarness.startApp()
        (AppHarness.currentFragment() as MainFragment).tabs.last().run { render(); assertTrue(bottomTabView.pulse.isStarted) }
        listNotifications("Ben replied to your comment")
        ProfileEditFragment.create().show()
        compose.onNodeWithTag("Divider").assertExists()
        // With an expired token, the next notification load must fail and surface as a "Not signed
        // in" toast.
        AppConfig.authToken = "expired"
        NotificationFragment().show()
        AppHarness.waitUntil { ShadowToast.getTextOfLatestToast() == "Not signed in" }
    }

    @Test fun emptyStateOnlyWithNone() {
        AppHarness.startApp()
        listNotifications("Ana cheered your post")
        // The fake list has items here, so the empty-state text must not appear.
        compose.onNodeWithText("No notifications yet").assertDoesNotExist()
        // Replacing the fake API's notifications with an empty array makes the next load render
        // the empty-state text.
        AppHarness.api.state.add("notifications", JsonArray())
        listNotifications("No notifications yet")
    }

    @Test fun slideFollowsStringOrder() {
        val text = mutableStateOf("a")
        // The cast gives the lambda the transition-spec type AnimatedContent needs for String
        // states.
        compose.setContent { AnimatedContent(text.value, transitionSpec = DispatchingLambda(19) as AnimatedContentTransitionScope<String>.() -> ContentTransform) { Text(it) } }
        // With auto-advance off, the clock moves only through advanceTimeBy, so the bounds read 50
        // ms in are taken mid-transition.
        compose.mainClock.autoAdvance = false
        fun slideTo(next: String) = compose.run {
            Snapshot.withMutableSnapshot { text.value = next }
            mainClock.advanceTimeBy(50)
            // Reads the new text's top edge 50 ms into the slide, then advances 2000 ms so the
            // transition is finished before the next call.
            onNodeWithText(next).getUnclippedBoundsInRoot().top.also { mainClock.advanceTimeBy(2000) }
        }
        // Going from "a" to "b", forward in string order, the new text starts above the root
        // (negative top); going back to "a", it starts below.
        assertTrue(slideTo("b") < 0.dp)
        assertTrue(slideTo("a") > 0.dp)
    }
}
