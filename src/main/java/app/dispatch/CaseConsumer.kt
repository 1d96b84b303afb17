/*
 * Dispatches one callback, selected by the constructor's case index, among about thirty unrelated
 * handlers for feed cards, flex spaces, logcat export, external and internal onboarding, SSO
 * sign-in, notification settings and plan purchases. Each case casts the incoming value, the
 * captured target and the captured argument to the types that case expects, then either updates
 * that object's state or starts a network, navigation or UI call. Many cases pass their results on
 * through other numbered callback wrappers built here, such as SpaceMembersCallback,
 * RefreshErrorCallback and FragmentCallback. Apart from the three captured fields the class keeps
 * no state, so what a case changes lives in the objects it was given or in shared singletons such
 * as ExternalOnboarding.
 */
package app.dispatch

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.actions.ActionCallback
import app.consumers.PlanCallback
import app.feed.FeedRefreshAction
import app.flexspaces.ErrorDismissCallback
import app.flexspaces.PageLoader
import app.navigation.RunAction
import app.notifications.NotificationCallback
import app.runnables.RenderRunnable
import app.session.SignOutCallback
import app.settings.NotificationErrorCallback
import app.signup.SignUpErrorCallback
import app.sso.SsoFailureCallback
import app.sso.SsoSuccessCallback
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.component.fancyspinner.FancySpinnerModel
import com.syrino.android.app.component.fancyspinner.FancySpinnerState
import com.syrino.android.app.managers.App
import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.CheerData
import com.syrino.android.data.json.EventData
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.NotificationSettingsData
import com.syrino.android.data.json.OnboardingData
import com.syrino.android.data.json.PostData
import com.syrino.android.data.json.finance.PurchasedBundleData
import com.syrino.android.data.models.LogcatEntry
import com.syrino.android.data.models.SelectableCategory
import com.syrino.android.data.models.query.MemberQueryOptions
import com.syrino.android.features.about.screens.AboutFlexSpaceFragment
import com.syrino.android.features.feed.models.EventCard
import com.syrino.android.features.feed.models.FeedInstance
import com.syrino.android.features.feed.models.PollCard
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.features.feed.navigation.PostNavigationBuilder
import com.syrino.android.features.feed.shared.FeedComposite
import com.syrino.android.features.flexspaces.fragments.FlexSpaceCollectionFragment
import com.syrino.android.features.flexspaces.fragments.FlexSpaceFragment
import com.syrino.android.features.gamification.managers.ReceivedGiftsPageableModel
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingFooterModel
import com.syrino.android.features.onboarding.external.data.ExternalNetworkRegistration
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.models.ExternalOnboardingFragmentModel
import com.syrino.android.features.onboarding.external.models.ExternalOnboardingNavigator
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.features.onboarding.external.screens.ExternalNetworkListPromptFragmentModel
import com.syrino.android.features.onboarding.external.screens.ExternalNetworkNameFragmentModel
import com.syrino.android.features.onboarding.external.screens.ExternalNonpaidPlanBuyFragmentModel
import com.syrino.android.features.onboarding.external.screens.ExternalPaymentSuccessFragmentModel
import com.syrino.android.features.onboarding.external.screens.ExternalPlanSelectionFragmentModel
import com.syrino.android.features.onboarding.external.screens.ExternalSSOAuthFragmentModel
import com.syrino.android.features.onboarding.external.screens.authentication.signup.ExternalNetworkJoinSignUpFragmentModel
import com.syrino.android.features.onboarding.external.screens.authentication.signup.ExternalSignUpFragmentModel
import com.syrino.android.features.onboarding.internal.InternalOnboarding
import com.syrino.android.features.payments.PaymentController
import com.syrino.android.features.payments.data.SettingsPurchase
import com.syrino.android.features.settings.adapters.SettingsNotificationsListItemAdapter
import com.syrino.android.features.settings.adapters.SettingsPurchaseListItemAdapter
import com.syrino.android.features.settings.components.SettingsEditModel
import com.syrino.android.features.settings.fragments.SettingsNotificationsListFragment
import com.syrino.android.features.settings.fragments.SettingsPlanFragment
import com.syrino.android.models.utils.StringUtil
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.components.CheckBoxComponent
import com.syrino.android.ui.components.LegacyButtonComponent
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.components.NavigationButtonComponent
import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.dialogs.LoadingDialog
import java.io.Serializable
import kotlinx.coroutines.CompletableDeferred
import okhttp3.internal.toLongOrDefault
import timber.log.Timber

/**
 * Serializable consumer that runs one of several callbacks, picked by [caseIndex],
 * with the captured [target] and [argument].
 */
class CaseConsumer(
    val target: Any?,
    val argument: Any?,
    val caseIndex: Int
) : MNConsumer<Any?>, Serializable {
    /**
     * The runtime type of value, target and argument depends on caseIndex; a mismatch throws
     * ClassCastException. Any index outside 0 to 28, negatives included, falls into the else
     * branch.
     */
    override fun acceptThrows(value: Any?) {
        // Each branch reads value, target and argument in its own way, so a new case must keep the
        // constructor's caller and this branch in agreement on all three types.
        when (caseIndex) {
            // Loads space members and hands the value consumer to two SpaceMembersCallback
            // wrappers, indices 2 and 3, passed as the request's last two callbacks.
            0 -> {
                val callback = value as MNConsumer<Any?>
                val fragment = target as AboutFlexSpaceFragment
                val spaceId = fragment.space.id
                // The same fragment and consumer go into both wrappers; only the index tells them
                // apart.
                val successCallback = SpaceMembersCallback(fragment, callback, 2)
                val errorCallback = SpaceMembersCallback(fragment, callback, 3)
                NetworkPresenter.getSpaceAllMembers(fragment, spaceId, 1, 10, argument as MemberQueryOptions, null, null, successCallback, errorCallback)
            }
            // The card's data is replaced before onFeedDataUpdated is called, so the card reads
            // the new post; the argument action runs last.
            1 -> {
                val post = value as EventData
                val card = target as EventCard
                card.feedData.post = post
                card.onFeedDataUpdated()
                (argument as MNAction).run()
            }
            // Passes a page of items and the pending deferred to FeedInstance so it can finish the
            // page.
            2 -> FeedInstance.completePage(target as FeedInstance, argument as CompletableDeferred<Any?>, value as List<*>)
            3 -> PollCard.applyPostUpdate(target as PollCard, argument as BundleCallback, value as PostData)
            4 -> {
                // The cheer returned by the server gives its id and createdAt to the local cheer
                // held in target.
                val cheerData = value as CheerData
                Timber.d("Cheer Success")
                val id = cheerData.id
                val localCheer = target as CheerData
                localCheer.id = id
                localCheer.createdAt = cheerData.createdAt
                // The argument may be null here, hence the nullable cast before safeInvoke.
                MNCallback.safeInvoke(argument as MNAction?)
            }
            5 -> PostCard.CheerLoader.handleCheerPage(target as PostCard.CheerLoader, argument as MNConsumer<Any?>, value as ListData<*>)
            // Joins the message of every logcat entry, each followed by a newline; two entries "a"
            // and "b" give "a\nb\n", and an empty list gives whatever the builder already holds.
            6 -> {
                val entries = value as List<*>
                val builder = argument as StringBuilder
                // Every element is cast to LogcatEntry, so any other element type throws
                // ClassCastException.
                for (logcatEntry in entries) {
                    builder.append((logcatEntry as LogcatEntry).message).append("\n")
                }
                (target as MNConsumer<Any?>).accept(builder.toString())
            }
            // The card is set on the builder before the action runs, so the action sees it.
            7 -> {
                val card = value as PostCard
                (target as PostNavigationBuilder).postCard = card
                (argument as RunAction).run()
            }
            // Turns the refresh indicator on only if it is not already showing, then forces the
            // adapter to refresh, with FeedRefreshAction index 0 on success and
            // RefreshErrorCallback index 7 on failure.
            8 -> {
                val isRefreshing = (target as RecyclerComponent).isRecyclerRefreshing()
                val composite = argument as FeedComposite
                if (!isRefreshing) {
                    composite.recyclerComponent.toggleRecyclerRefreshing(true)
                }
                composite.componentAdapter.forceRefresh(FeedRefreshAction(composite, 0), RefreshErrorCallback(composite, 7))
            }
            // Same pattern as case 8, for a flex space collection fragment, using FragmentCallback
            // index 3 and RefreshErrorCallback index 9.
            9 -> {
                val isRefreshing = (target as RecyclerComponent).isRecyclerRefreshing()
                val fragment = argument as FlexSpaceCollectionFragment
                if (!isRefreshing) {
                    fragment.recyclerComponent.toggleRecyclerRefreshing(true)
                }
                fragment.componentAdapter().forceRefresh(FragmentCallback(fragment, 3), RefreshErrorCallback(fragment, 9))
            }
            10 -> PageLoader.handlePage(target as PageLoader, argument as MNConsumer<Any?>, value as ListData<*>)
            11 -> {
                val buttonModel = target as ButtonModel
                // The button is marked busy before the join request starts; both the success and
                // error callbacks get the same button model.
                buttonModel.markBusy()
                val fragment = argument as FlexSpaceFragment
                fragment.primarySpaceContext.join(fragment, ActionCallback(fragment, buttonModel, 2), ErrorDismissCallback(buttonModel, 0))
            }
            // The list is cleared first, so repeated loads replace the categories instead of
            // adding to them; an empty creatorCategories leaves the list empty.
            12 -> {
                val data = value as OnboardingData
                val categories = (target as ExternalNetworkRegistration).selectableCategories
                categories.clear()
                for (categoryData in data.creatorCategories) {
                    categories.add(SelectableCategory(categoryData))
                }
                MNCallback.safeInvoke(argument as MNAction?)
            }
            // A missing extra reads as false, so an intent without extras takes the branch that
            // reports true to the consumer without switching strategy.
            13 -> {
                val intent = value as Intent
                val navigator = target as ExternalOnboardingNavigator
                if (intent.getBooleanExtra("Key::choose_plan_success", false)) {
                    navigator.currentStrategy.goForward()
                } else {
                    // With the alternate-user flag set, the consumer is told true before the
                    // SIGN_IN strategy begins.
                    val hasAlternateUser = intent.getBooleanExtra("Key::alternate_user", false)
                    val callback = argument as MNConsumer<Any?>
                    if (hasAlternateUser) {
                        callback.accept(true)
                        navigator.beginStrategy(ExternalOnboardingStrategy.SIGN_IN)
                    } else {
                        callback.accept(true)
                    }
                }
            }
            // Reads the email through the SubscriptionHandler passed as argument; an invalid
            // address shows an error and the flow stays on this screen.
            14 -> {
                val fragmentModel = target as ExternalNetworkListPromptFragmentModel
                val emailAddress = fragmentModel.emailField.inputText.get(argument as SubscriptionHandler)
                if (!StringUtil.isValidEmailAddress(emailAddress)) {
                    fragmentModel.showInvalidEmail()
                } else {
                    AppUtil.hideKeyboard()
                    // The email is stored in the shared onboarding credentials before moving
                    // forward, so later screens can read it.
                    ExternalOnboarding.userCredentials.email = emailAddress
                    fragmentModel.strategy.goForward()
                }
            }
            // The next button is marked busy and the typed name is written into the shared network
            // registration before createNetwork starts, with ActionCallback index 7 and
            // RefreshErrorCallback index 17 as its callbacks.
            15 -> {
                Timber.d("Next Button Clicked")
                AppUtil.hideKeyboard()
                val footerModel = target as ExternalOnboardingFooterModel
                footerModel.markNextButtonBusy()
                val onboarding = ExternalOnboarding
                val registration = onboarding.networkRegistration
                val fragmentModel = argument as ExternalNetworkNameFragmentModel
                registration.name = fragmentModel.nameField.inputText.get(fragmentModel.handler.viewContext)
                onboarding.createNetwork(ActionCallback(footerModel, fragmentModel, 7), RefreshErrorCallback(footerModel, 17))
            }
            // Moves forward only when the spinner is CHECKED; in any other state the call does
            // nothing.
            16 -> {
                if ((target as FancySpinnerModel).state == FancySpinnerState.CHECKED) {
                    (argument as ExternalNonpaidPlanBuyFragmentModel).strategy.goForward()
                }
            }
            // Same rule as case 16, for the payment success screen.
            17 -> {
                if ((target as FancySpinnerModel).state == FancySpinnerState.CHECKED) {
                    (argument as ExternalPaymentSuccessFragmentModel).strategy.goForward()
                }
            }
            // A signed-in user is first signed out behind a dark loading dialog, with
            // SignOutCallback index 22; otherwise the SIGN_IN strategy begins directly.
            18 -> {
                val fragmentModel: ExternalOnboardingFragmentModel = target as ExternalPlanSelectionFragmentModel
                if (ExternalPlanSelectionFragmentModel.isSignedIn()) {
                    LoadingDialog.showDark()
                    Timber.d("Signing Out...")
                    App.signOut(argument as SubscriptionHandler, SignOutCallback(22))
                } else {
                    Timber.d("Branching to Sign In...")
                    fragmentModel.beginStrategy(
                        ExternalOnboardingStrategy.SIGN_IN,
                        ExternalOnboardingScreen.NONE,
                        false,
                        true
                    )
                }
            }
            // The button stays busy in both paths; only the internal-browser path passes success
            // and failure callbacks here.
            19 -> {
                (target as ButtonModel).markBusy()
                Timber.d("Attempting SSO Sign In...")
                // The SSO settings are read from Network.intermediate() each time they are needed.
                val useInternalBrowser = Network.intermediate().ssoUseInternalBrowser
                val fragmentModel = argument as ExternalSSOAuthFragmentModel
                if (useInternalBrowser) {
                    Timber.d("Launching Internal Sign In UI for SSO...")
                    AppSession.authorizeSso(
                        ExternalOnboarding.userCredentials,
                        MNString.fromStringRes(2131953651),
                        Network.intermediate().ssoAuthenticationUrl,
                        SsoSuccessCallback(fragmentModel, 1),
                        SsoFailureCallback(fragmentModel, 2)
                    )
                } else {
                    Timber.d("Launching External Sign In UI for SSO...")
                    AppUtil.launchBrowserExclusive(Network.intermediate().ssoAuthenticationUrl)
                }
            }
            // An id that is not a valid number becomes -1 through toLongOrDefault, and that value
            // is sent to the server and passed to both callbacks.
            20 -> {
                val data = target as NotificationSettingsData
                val id = data.id.toLongOrDefault(-1L)
                // The toggle state comes from the view holder's component model, not from the
                // consumed value.
                val toggled = (argument as SettingsNotificationsListItemAdapter.BodyAdapter.BodyViewHolder).component.model.toggled
                NetworkPresenter.updateSpaceNotificationSetting(
                    MBApplication.mainActivity,
                    id,
                    toggled,
                    NotificationCallback(data, toggled, id),
                    NotificationErrorCallback(id, 1)
                )
            }
            // Marks the row busy, then opens plan info for the purchase's bundle id with
            // FragmentCallback index 13.
            21 -> {
                val viewHolder = target as SettingsPurchaseListItemAdapter.BodyAdapter.BodyViewHolder
                viewHolder.component.model.markBusy()
                PaymentController.launchPlanInfo(
                    (argument as SettingsPurchase).bundleId,
                    FragmentCallback(viewHolder, 13)
                )
            }
            // Passes a page of received gifts and the pending deferred to the pageable model.
            22 -> ReceivedGiftsPageableModel.handleReceivedPage(target as ReceivedGiftsPageableModel, argument as CompletableDeferred<Any?>, value as ListData<*>)
            // Shows the error, then turns the create-account button back on and idle so the user
            // can try again, and finally forwards the error to the sign-up error callback.
            23 -> {
                val error = value as CommandError
                ToastUtil.showError(error)
                val fragmentModel: ExternalSignUpFragmentModel = target as ExternalNetworkJoinSignUpFragmentModel
                fragmentModel.createAccountButtonModel.markEnabled(true)
                fragmentModel.createAccountButtonModel.markIdle()
                (argument as SignUpErrorCallback).accept(error)
            }
            // The model is made idle before the result is passed on, so the consumer sees a
            // non-busy UI; the consumer may be null.
            24 -> {
                val saveResult = value as Boolean
                (target as SettingsEditModel).markIdle()
                MNCallback.safeInvoke(argument as MNConsumer<Any?>?, saveResult)
            }
            // Keeps the button's enabled state in step with the checkbox; the consumed value is
            // not used.
            25 -> {
                (target as LegacyButtonComponent).model.markEnabled((argument as CheckBoxComponent).model.isChecked)
            }
            // The more-items flag is stored on the fragment before the items are delivered, and
            // the items are copied into a new ArrayList.
            26 -> {
                val data = value as ListData<*>
                val hasMoreItems = data.hasMoreItems()
                (target as SettingsNotificationsListFragment).hasMoreItems = hasMoreItems
                val items = ArrayList(data.items)
                MNCallback.safeInvoke(argument as MNConsumer<Any?>?, items)
            }
            // Launches internal onboarding in the fragment's view lifecycle scope with the
            // bundle's first plan; first() throws NoSuchElementException if the bundle has no
            // plans.
            27 -> {
                val onboarding = InternalOnboarding
                val fragment = argument as SettingsPlanFragment
                val lifecycleScope = fragment.viewLifecycleOwner.lifecycleScope
                val bundle = fragment.bundle
                val plan = fragment.bundle.plans.first()
                val planCallback = PlanCallback(fragment, 1)
                onboarding.launchOnboarding(
                    target as NavigationButtonComponent,
                    lifecycleScope,
                    bundle,
                    plan,
                    callback = planCallback
                )
            }
            // True runs the captured purchase action again; false only returns the button to idle.
            28 -> {
                val proceed = value as Boolean
                if (proceed) {
                    Timber.d("User chose to continue the purchase anyway...")
                    (target as BundleCallback).run()
                } else {
                    (argument as LegacyButtonModel).markIdle()
                }
            }
            else -> {
                // Reached by any index other than 0 to 28. The fragment's bundle is replaced
                // first, so the toast shows the new bundle's name.
                val purchasedBundleData = value as PurchasedBundleData

                val fragment = target as SettingsPlanFragment
                fragment.bundle = purchasedBundleData
                (argument as LegacyButtonModel).markIdle()
                ToastUtil.showDefault(fragment.resolveString(2131953541, fragment.bundle.name))
                // Old body components are cleared before setup builds them again, so they are not
                // shown twice.
                fragment.clearBodyComponents()
                fragment.onSetupComponents()
                // A render is posted for later and renderAndPopulate also runs right away, so the
                // fragment draws now and again on the posted pass.
                fragment.post(RenderRunnable(fragment, 10))
                fragment.renderAndPopulate()
            }
        }
    }
}
