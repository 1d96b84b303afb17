/*
 * Maps an integer code to one navigation, dialog, logging or analytics side effect, so a single
 * Serializable callback type can stand in for many behaviours. runThrows dispatches on
 * chosenAction through one when expression; several codes share an effect and some do nothing.
 * Singletons such as MBApplication.mainActivity and Network.current() are read when the action
 * runs, not when it is built, so chosenAction is the only state the object holds.
 */
package app.actions

import com.syrino.android.R
import com.syrino.android.app.analytics.ObjectType
import com.syrino.android.app.analytics.ShareAnalyticsEventModel
import com.syrino.android.app.analytics.ShareEvent
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.commands.NavigateToProfile
import com.syrino.android.app.navigation.deeplink.DeepLinkManager
import com.syrino.android.app.utils.IntercomUtil
import com.syrino.android.contexts.MBApplication
import com.syrino.android.features.profile.constants.ProfileEditScrollTarget
import com.syrino.android.features.profile.screens.ProfileEditFragment
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.models.utils.UrlUtil
import com.syrino.android.ui.dialogs.FullScreenContainerDialog
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.utils.sendNavigationCommand

import java.io.Serializable

import timber.log.Timber

/** Serializable action whose behaviour is selected by [chosenAction]. */
class MultiAction(@JvmField val chosenAction: Int) : MNAction, Serializable
{
    @Throws(IllegalAccessException::class)
    override fun runThrows()
    {
        // Codes 0 to 28 each have a branch; any other value, including a negative one, falls to
        // else, which closes the loading dialog and then shows a neutral toast.
        when (chosenAction)
        {
            0 -> MBApplication.mainActivity.onBackPressed()
            1 -> FragmentNavigator.handleBackPressed()
            2 -> {}
            3 -> FullScreenContainerDialog.forceDismissIfShowing()
            4 -> Timber.d("Default Success Handler Invoked")
            // Runs only when DeepLinkManager holds a pending context; when it is null this code
            // does nothing.
            5 -> DeepLinkManager.pendingContext?.let  { DeepLinkManager.handleDeepLinkContext(it) }
            6 -> FragmentNavigator.handleBackPressed()
            7 -> {}
            8 -> LoadingDialog.close()
            9 -> Timber.d("Session Resolution Started")
            10 -> sendNavigationCommand(NavigateToProfile())
            11 -> sendNavigationCommand(NavigateToProfile())
            12 ->
            {
                // Logs a share event scoped to the current Network, whose id is used twice: as a
                // string for contextId and as the raw id for owningSpaceId.
                val model = ShareAnalyticsEventModel(
                    ShareEvent.MEMBERS_EXPLORE_EMPTY_SPACE_INVITE_LINK,
                    objectType = ObjectType.SHARE,
                    contextType = ObjectType.SPACE,
                    contextId = Network.current().id.toString()
                )
                model.analyticsChannel = "referral link"
                model.owningSpaceId = Network.current().id
                model.logEvent()
            }
            13 -> ProfileEditFragment.create(ProfileEditScrollTarget.LocationPicker).show()
            14 -> sendNavigationCommand(NavigateToProfile())
            15 -> FullScreenContainerDialog.forceDismissIfShowing()
            16 ->
            {
                // Opens profile editing scrolled to the current network's primary custom field;
                // code 18 does the same.
                val args = ProfileEditScrollTarget.CustomField(Network.current().primaryCustomField.id)
                ProfileEditFragment.create(args).show()
            }
            17 -> sendNavigationCommand(NavigateToProfile())
            18 ->
            {
                val args = ProfileEditScrollTarget.CustomField(Network.current().primaryCustomField.id)
                ProfileEditFragment.create(args).show()
            }
            // The link comes from AppConfig at run time, so changing the config changes where this
            // code sends the user.
            19 -> UrlUtil.handleUrl(AppConfig.getHelpPageLink())
            20 -> {
                // The client is presented first and only then is the loading dialog closed.
                IntercomUtil.client.present()
                LoadingDialog.close()
            }
            // Opens the Play Store page for the package id given here.
            21 -> AppUtil.launchPlayStorePage("us.zoom.videomeetings")
            22 -> {}
            23 -> {}
            24 -> {}
            25 -> {}
            26 -> {}
            // Unlike codes 3 and 15, which force the dismissal, this code uses the plain
            // dismissIfShowing.
            27 -> FullScreenContainerDialog.dismissIfShowing()
            28 -> LoadingDialog.close()
            else -> {
                LoadingDialog.close()
                ToastUtil.showNeutral(R.string.help_item_cant_copy_this_url)
            }
        }
    }
}
