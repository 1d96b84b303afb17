/*
 * Carries an integer shortcut code and, when run, turns it into one navigation or UI side effect.
 * These include starting onboarding completion, opening profile, settings, saved posts, events or
 * search screens, asking for camera permission, marking coachmarks shown, or closing overlays. The
 * code is fixed at construction and runThrows reads it on every call, so one instance always
 * performs the same step. Several codes share an outcome and some do nothing, while any value
 * outside 0 to 28 falls through to the invite flow.
 */
package app.live.callbacks

import com.syrino.android.app.callbacks.MNAction
import app.callbacks.errors.ActionResultConsumer
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.spaces.Spaces
import com.syrino.android.app.models.spaces.api.Space
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.commands.NavigateToProfile
import com.syrino.android.contexts.MBApplication
import com.syrino.android.features.events.screens.EventsFragment
import com.syrino.android.features.feed.screens.SavedPostsFragment
import com.syrino.android.features.onboarding.internal.InternalOnboarding
import com.syrino.android.features.onboarding.internal.models.constants.InternalOnboardingStrategy
import com.syrino.android.features.search.screens.SearchFragment
import com.syrino.android.features.settings.fragments.SettingsNotificationsFragment
import com.syrino.android.features.welcomechecklist.views.fragments.WelcomeChecklistFragment
import com.syrino.android.models.global.CoachmarksModel
import com.syrino.android.presenters.permission.DevicePermissionHandler
import com.syrino.android.presenters.utils.ExternalServiceHelper
import com.syrino.android.ui.dialogs.FullScreenContainerDialog
import com.syrino.android.utils.sendNavigationCommand
import java.io.Serializable
import timber.log.Timber

/**
 * Its only state is the Int code, so serializing an instance keeps just which shortcut it runs.
 */
class NavigationShortcutAction(
        private val action: Int,
) : MNAction, Serializable {

    override fun runThrows() {
        when (action) {
            // Codes 0, 1, 4, 5, 6, 19, 25 and 28 are matched but do nothing, which keeps them out
            // of the invite fallback in else.
            0 -> {
                // No-op
            }
            1 -> {
                // No-op
            }
            // Codes 2 and 3 both drive the internal onboarding navigator: 2 calls beginCompletion
            // directly, while 3 goes through beginStrategy with the COMPLETION strategy.
            2 -> {
                Timber.d("Entering Network (Completion)...")

                InternalOnboarding.getNavigator().beginCompletion()
            }
            3 -> {
                InternalOnboarding.getNavigator().beginStrategy(InternalOnboardingStrategy.COMPLETION)
            }
            4 -> {
                // No-op
            }
            5 -> {
                // No-op
            }
            6 -> {
                // No-op
            }
            // Codes 7 and 26 send the same NavigateToProfile command.
            7 -> {
                NavigateToProfile().sendNavigationCommand()
            }
            8 -> {
                // Requests the camera permission, and the outcome is delivered to
                // ActionResultConsumer(0).
                DevicePermissionHandler.handlePermission(
                        ActionResultConsumer(0),
                        DevicePermissionHandler.Permission.CAMERA)
            }
            // Codes 9 and 10 both open the app settings, while 15 opens notification settings
            // instead.
            9 -> {
                AppUtil.launchAppSettings()
            }
            10 -> {
                AppUtil.launchAppSettings()
            }
            // Codes 11, 13, 14 and 16 all show a new SettingsNotificationsFragment.
            11 -> {
                SettingsNotificationsFragment.create().show()
            }
            12 -> {
                SavedPostsFragment.create().show()
            }
            13 -> {
                SettingsNotificationsFragment.create().show()
            }
            14 -> {
                SettingsNotificationsFragment.create().show()
            }
            15 -> {
                AppUtil.launchNotificationSettings()
            }
            16 -> {
                SettingsNotificationsFragment.create().show()
            }
            17 -> {
                Timber.d("All Events Selected")
                EventsFragment.create().show()
            }
            18 -> {
                Timber.d("Back Handler Callback Invoked. Continuing Navigation...")

                FragmentNavigator.continueNavigation()
            }
            19 -> {
                // No-op
            }
            20 -> {
                // A back press is sent only when the welcome checklist is the fragment on screen,
                // and otherwise code 20 does nothing.
                if (FragmentNavigator.isShowingFragment(WelcomeChecklistFragment::class.java)) {
                    FragmentNavigator.handleBackPressed()
                }
            }
            21 -> {
                CoachmarksModel.markCoachmarkShown("pref_bottom_bar_post_tab_pulse")
            }
            22 -> {
                MBApplication.mainActivity.openDrawer(false)
            }
            23 -> {
                CoachmarksModel.markCoachmarkShown("pref_bottom_bar_profile_tab_pulse")
            }
            24 -> {
                // A new search screen for the current space opens only when search is not already
                // the current fragment, so repeated triggers do not stack search screens. The cast
                // needs Spaces.getCurrentSpace() to hold a Space, or it throws.
                with(FragmentNavigator.getCurrentFragment()) {
                    if ((!(this is SearchFragment))) {
                        SearchFragment.create((Spaces.getCurrentSpace().value as Space).id).show()
                    }
                }
            }
            25 -> {
                // No-op
            }
            26 -> {
                NavigateToProfile().sendNavigationCommand()
            }
            27 -> {
                FullScreenContainerDialog.forceDismissIfShowing()
            }
            28 -> {
                // No-op
            }
            else -> ExternalServiceHelper.invite()
        }
    }
}
