/*
 * Runs NavigationShortcutAction with integer codes and checks where each one lands. The
 * destinations are app screens pushed through the fragment navigator, system settings intents, a
 * camera screen gated on a runtime permission, back navigation, coachmark preferences, search,
 * onboarding and, for an unlisted code, an invite share chooser. start launches the app before
 * every test, so the main fragment is the top screen when each test begins, and end tears it down.
 * run builds a new action for every call, and top reads the harness's current fragment.
 */
package app.live.callbacks

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import com.syrino.android.app.models.spaces.Spaces
import com.syrino.android.app.models.spaces.api.Space
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.bottom.MainFragment
import com.syrino.android.contexts.MainActivity
import com.syrino.android.features.camera.screens.CameraFragment
import com.syrino.android.features.events.screens.EventsFragment
import com.syrino.android.features.feed.screens.SavedPostsFragment
import com.syrino.android.features.onboarding.internal.InternalOnboarding
import com.syrino.android.features.onboarding.internal.models.constants.InternalOnboardingStrategy
import com.syrino.android.features.profile.screens.ProfileFragment
import com.syrino.android.features.search.screens.SearchFragment
import com.syrino.android.features.settings.fragments.SettingsNotificationsFragment
import com.syrino.android.features.welcomechecklist.views.fragments.WelcomeChecklistFragment
import com.syrino.android.models.global.CoachmarksModel
import com.syrino.android.ui.fragments.MBFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import testing.AppHarness

@RunWith(RobolectricTestRunner::class)
class NavigationShortcutActionTest {
    private lateinit var activity: MainActivity

    @Before fun start() {
        activity = AppHarness.startApp()
    }

    @After fun end() = AppHarness.tearDown()

    private fun run(action: Int) = NavigationShortcutAction(action).run()
    private fun top() = AppHarness.currentFragment()

    @Test fun shortcutsOpenTheirScreens() {
        run(11); assertTrue(top() is SettingsNotificationsFragment)
        run(12); assertTrue(top() is SavedPostsFragment)
        run(17); assertTrue(top() is EventsFragment)
        // Code 7's profile screen is on top only after the main looper is drained, unlike the
        // three codes before it.
        run(7); ShadowLooper.idleMainLooper(); assertTrue(top() is ProfileFragment)
    }

    @Test fun settingsShortcutsOpenTheSystemsScreens() {
        // Code 9 opens the system's details screen for the app; code 15 opens the system
        // notification settings, naming this package through EXTRA_APP_PACKAGE.
        run(9)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        run(15)
        val notifications = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, notifications.action)
        assertEquals(activity.packageName, notifications.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }

    @Test fun theCameraOpensOnlyOnceThePermissionIsGranted() {
        // Without the permission, code 8 requests CAMERA alone and does not navigate.
        run(8)
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
        val request = shadowOf(activity).lastRequestedPermission.requestCode
        // A denial delivered through the activity's result callback, with the recorded request
        // code, must leave the main fragment on top.
        activity.onRequestPermissionsResult(request, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertTrue(top() is MainFragment)
        // Once the permission is granted, the same code opens the camera screen with no request.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        run(8)
        assertTrue(top() is CameraFragment)
    }

    /**
     * Holds back navigation, so a back press leaves it on top until something continues the
     * navigation.
     */
    class HoldingFragment : MBFragment() {
        override fun holdsBackNavigation() = true
    }

    @Test fun aHeldBackPressGoesOnWhenNavigationContinues() {
        HoldingFragment().show()
        FragmentNavigator.handleBackPressed()
        assertTrue(top() is HoldingFragment)
        // Code 18 continues the held navigation, which brings the main fragment back to the top.
        run(18)
        assertTrue(top() is MainFragment)
    }

    @Test fun backOnlyLeavesTheWelcomeChecklist() {
        EventsFragment.create().show()
        // On an ordinary screen, code 20 does nothing; on the welcome checklist it goes back, so
        // the events screen beneath shows again.
        run(20)
        assertTrue(top() is EventsFragment)
        WelcomeChecklistFragment.create().show()
        run(20)
        assertTrue(top() is EventsFragment)
    }

    @Test fun coachMarksAreStoredUnderTheirOwnKeys() {
        // Code 21 marks only the post tab's pulse coachmark as shown and leaves the profile tab's
        // alone; code 23 then marks the profile tab's.
        run(21)
        assertFalse(CoachmarksModel.shouldShowCoachmark("pref_bottom_bar_post_tab_pulse"))
        assertTrue(CoachmarksModel.shouldShowCoachmark("pref_bottom_bar_profile_tab_pulse"))
        run(23)
        assertFalse(CoachmarksModel.shouldShowCoachmark("pref_bottom_bar_profile_tab_pulse"))
    }

    @Test fun searchOpensForTheCurrentSpaceButNotOverItself() {
        // The search screen takes its space id from the current space's value at the time of the
        // call.
        Spaces.getCurrentSpace().value = Space(11, "Workshop")
        run(24)
        val search = top() as SearchFragment
        assertEquals(11L, search.spaceId)
        // A second code 24 while search is on top keeps that same instance rather than stacking
        // another, so one back press returns to the main screen.
        run(24)
        assertTrue(top() === search)
        FragmentNavigator.handleBackPressed()
        assertTrue(top() is MainFragment)
    }

    @Test fun onboardingShortcutsBeginCompletion() {
        // Code 2 is expected to set the internal onboarding navigator to the COMPLETION strategy.
        run(2)
        assertEquals(InternalOnboardingStrategy.COMPLETION, InternalOnboarding.getNavigator().strategy)
    }

    @Test fun anUnlistedShortcutSharesTheInviteLink() {
        // Code -1 is not among the listed codes and is expected to share: a chooser wrapping a
        // send intent whose text is the network's invite link from the fake server.
        run(-1)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("http://localhost/invite/riverside-makers", send.getStringExtra(Intent.EXTRA_TEXT))
    }
}
