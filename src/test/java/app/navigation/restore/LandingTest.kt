/*
 * Tests how the Main tab's container picks its first landing. It may use a sticky destination
 * stored as JSON in shared preferences before launch, the user's custom landing space when a
 * network feature flag allows it, or the default feature. Several tests stop and restart the app
 * within one test to try a second stored value or seed. container and landing are getters, so each
 * read walks down from the current main fragment. feature and space reduce the landing to a value
 * a wait can poll.
 */
package app.navigation.restore

import com.google.gson.JsonArray
import com.google.gson.JsonPrimitive
import app.live.callbacks.NavigationShortcutAction
import com.syrino.android.R
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.bottom.containers.MainContainerFragment
import com.syrino.android.app.navigation.data.StickyNavigationDestination
import com.syrino.android.app.navigation.data.StickyNavigationDestination.Type
import com.syrino.android.features.feed.screens.GlobalFeedFragment
import com.syrino.android.features.global.screens.GlobalFeatureFragment
import com.syrino.android.features.spaces.screens.CollectionFragment
import com.syrino.android.features.spaces.screens.SpaceFragment
import com.syrino.android.models.configs.SharedPrefsConfig
import com.syrino.android.models.utils.SharedPrefUtil
import com.syrino.android.presenters.utils.JsonConverter
import com.syrino.android.ui.screens.PlaceholderFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppHarness

/** The first landing of the Main tab (StickyLandingAction) and its start once restoring is signalled (StickyRestoreCollector). */
@RunWith(RobolectricTestRunner::class)
class LandingTest {
    @After fun end() = AppHarness.tearDown()

    /**
     * Looked up on every read, because a reference held across teardown or recreate would point at
     * an old fragment.
     */
    private val container get() = FragmentNavigator.mainFragment!!.childFragmentManager.findFragmentById(R.id.main_content) as MainContainerFragment
    private val landing get() = container.childFragmentManager.findFragmentById(R.id.tab_content)

    /**
     * Stores raw text under the sticky key, so a test can store text that is not JSON; the
     * overload below serializes a destination first.
     */
    private fun store(destination: String) =
        SharedPrefUtil.putString(SharedPrefsConfig.getStickyNavigationDestinationKey(), destination)

    private fun store(destination: StickyNavigationDestination) = store(JsonConverter.toJson(destination))

    /**
     * Gives "feed" for the global feed, the feature of a global feature screen, or null for any
     * other landing.
     */
    private fun feature() = if (landing is GlobalFeedFragment) "feed" else (landing as? GlobalFeatureFragment)?.feature

    private fun space() = (landing as? SpaceFragment)?.space?.id

    @Test fun anEnabledStickyFeatureOpensAtOnceAndADisabledOneGivesTheDefault() {
        // "events" is expected to be an enabled feature and opens; "courses" is not, so the
        // default feature opens instead.
        store(StickyNavigationDestination(Type.GLOBAL_FEATURE, selectedFeature = "events"))
        AppHarness.startApp()
        AppHarness.waitUntil { feature() == "events" }
        AppHarness.tearDown()
        store(StickyNavigationDestination(Type.GLOBAL_FEATURE, selectedFeature = "courses"))
        AppHarness.startApp()
        AppHarness.waitUntil { feature() == MainContainerFragment.DEFAULT_FEATURE }
    }

    @Test fun stickyCollectionsAndSpacesOpenAfterTheNetworkHasLoaded() {
        store(StickyNavigationDestination(Type.COLLECTION, collectionId = 5))
        AppHarness.startApp()
        // Collections and spaces open only after waiting, and the request log must show that both
        // the current network and the space were fetched.
        AppHarness.waitUntil { landing is CollectionFragment }
        assertEquals(5L, (landing as CollectionFragment).collectionId)
        AppHarness.tearDown()
        store(StickyNavigationDestination(Type.FLEX_SPACE, spaceId = 12))
        AppHarness.startApp()
        AppHarness.waitUntil { space() == 12L }
        assertTrue(AppHarness.api.requests.containsAll(listOf("GET networks/current", "GET spaces/12")))
    }

    @Test fun aStickySpaceThatFailsToLoadGreetsTheMemberThenOpensTheDefault() {
        // Space 99 fails to load, so the member is greeted first; the default opens only after the
        // greeting is dismissed, and the fake user ends up with greeting_opened set.
        store(StickyNavigationDestination(Type.FLEX_SPACE, spaceId = 99))
        AppHarness.startApp()
        AppHarness.waitUntil { AppHarness.shownMessage() == "Welcome to Riverside Makers!" }
        AppHarness.latestDialog().dismiss()
        AppHarness.waitUntil { feature() == MainContainerFragment.DEFAULT_FEATURE }
        AppHarness.waitUntil { AppHarness.api.state["user"].asJsonObject["greeting_opened"]?.asBoolean == true }
    }

    @Test fun aStoredValueThatIsNotAValidDestinationCountsAsAbsent() {
        // A COLLECTION destination with no collectionId and unparseable text both end at the
        // default, as if nothing were stored.
        store(StickyNavigationDestination(Type.COLLECTION))
        AppHarness.startApp()
        AppHarness.waitUntil { feature() == MainContainerFragment.DEFAULT_FEATURE }
        AppHarness.tearDown()
        store("{not json")
        AppHarness.startApp()
        AppHarness.waitUntil { feature() == MainContainerFragment.DEFAULT_FEATURE }
    }

    @Test fun theCustomLandingSpaceOpensOnlyWithItsFeatureFlag() {
        // Custom space 11 opens only when the network's flags include custom_landing_locations;
        // the second start sets the id alone and gets the default.
        AppHarness.startApp {
            it["user"].asJsonObject.addProperty("custom_landing_space_id", 11)
            it["network"].asJsonObject.add("feature_flags", JsonArray().apply { add(JsonPrimitive("custom_landing_locations")) })
        }
        AppHarness.waitUntil { space() == 11L }
        AppHarness.tearDown()
        AppHarness.startApp { it["user"].asJsonObject.addProperty("custom_landing_space_id", 11) }
        AppHarness.waitUntil { feature() == MainContainerFragment.DEFAULT_FEATURE }
    }

    @Test fun aCustomSpaceThatFailsToLoadShowsItsErrorThenTheDefault() {
        AppHarness.startApp {
            it["user"].asJsonObject.addProperty("custom_landing_space_id", 99)
            it["network"].asJsonObject.add("feature_flags", JsonArray().apply { add(JsonPrimitive("custom_landing_locations")) })
        }
        // Any shown message is accepted; dismissing it must then open the default.
        AppHarness.waitUntil { AppHarness.shownMessage() != null }
        AppHarness.latestDialog().dismiss()
        AppHarness.waitUntil { feature() == MainContainerFragment.DEFAULT_FEATURE }
    }

    @Test fun recreatingTheActivityKeepsTheLanding() {
        AppHarness.startApp()
        AppHarness.waitUntil { feature() == MainContainerFragment.DEFAULT_FEATURE }
        // The feature is read right after recreate with no wait, so the restored landing must
        // already be in place.
        AppHarness.controller.recreate()
        assertEquals(MainContainerFragment.DEFAULT_FEATURE, feature())
    }

    @Test fun aLandingWaitsWhileAScreenCoversTheMainOneWhichDoesNotLoadAgain() {
        AppHarness.startApp()
        AppHarness.waitUntil { feature() == MainContainerFragment.DEFAULT_FEATURE }
        val container = container
        NavigationShortcutAction(12).run()
        // A landing that answers while saved posts cover the stopped main container.
        container.openGlobalFeature("events")
        // The landing opened while saved posts cover the container adds exactly one back stack
        // entry.
        assertEquals(1, container.childFragmentManager.backStackEntryCount)
        FragmentNavigator.handleBackPressed()
        AppHarness.waitUntil { feature() == "events" }
        // Exactly two network requests are expected over the whole test.
        assertEquals(2, AppHarness.api.requests.count { it == "GET networks/current" })
    }

    @Test fun whenTheNetworkFailsToLoadTheErrorIsShown() {
        val activity = AppHarness.startApp()
        // The fake API is stopped before loadInitialFragment is called directly, so the network
        // load fails and an error message must be shown.
        AppHarness.api.stop()
        container.loadInitialFragment(activity, false, {})
        AppHarness.waitUntil { AppHarness.shownMessage() != null }
    }

    @Test fun theLandingLoadsOnlyOnTrueAndReopensWhenItsPlaceholderShowsAgain() {
        val activity = AppHarness.startApp()
        AppHarness.waitUntil { feature() == MainContainerFragment.DEFAULT_FEATURE && "GET posts" in AppHarness.api.requests }
        val requests = AppHarness.api.requests.size
        // collect(false) must start no request, which is checked by comparing request counts
        // before and after.
        StickyRestoreCollector(container, activity, PlaceholderFragment()).collect(false)
        assertEquals(requests, AppHarness.api.requests.size)
        // Taking the landing off shows the placeholder again, which opens the default landing anew.
        container.childFragmentManager.popBackStackImmediate()
        assertTrue(landing is PlaceholderFragment)
        AppHarness.waitUntil { feature() == MainContainerFragment.DEFAULT_FEATURE }
    }
}
