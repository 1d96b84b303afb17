/*
 * Routes one callback value to one of 29 numbered bodies (0 to 28) picked by actionId, with every
 * other id going to a final branch for the profile-photo add or delete button. A caller builds the
 * consumer with two captured objects and an id. Each delivered value then enters acceptThrows,
 * which casts value, second and first to the types that branch needs and passes them to fragments,
 * view models, network and payment helpers. The instance keeps only its three constructor fields,
 * so each call stands alone. Some branches read or write shared state, such as the onboarding
 * credentials, a debouncer's busy flag or list models.
 */
package app.consumers

import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.view.animation.Animation
import android.widget.ImageView

import app.actions.BundleActionCallback
import app.avatars.AvatarAction
import app.dispatch.BundleCallback
import app.failures.ActionFailureCallback
import app.failures.ModelFailureCallback
import app.holders.HolderAction
import app.lambda.DebouncedActionCallback
import app.photos.ProfilePhotoCallback
import app.toggles.ToggleErrorConsumer
import com.amazonaws.services.chime.sdk.meetings.device.MediaDevice
import com.amazonaws.services.chime.sdk.meetings.device.MediaDeviceType
import com.syrino.android.app.analytics.legacy.LegacyAnalytics
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNBiConsumer
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.callbacks.MNDebouncer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.component.edit.EditModel
import com.syrino.android.app.managers.AppSessionResult
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.contexts.ContextResolver
import com.syrino.android.data.contracts.LegacyIndexablePageableModel
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.body.ContactBody
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.data.json.finance.PlanData
import com.syrino.android.data.models.ActionWithTitle
import com.syrino.android.data.models.User
import com.syrino.android.features.carousel.adapters.DiscoveryCardAdapter
import com.syrino.android.features.content.shared.StackedAvatarModel
import com.syrino.android.features.drawer.pages.NavigationDrawerFragment
import com.syrino.android.features.drawer.pages.SideEffect
import com.syrino.android.features.drawer.pages.SwitcherPageFragment
import com.syrino.android.features.hashtags.adapters.HashtagAdapter
import com.syrino.android.features.invite.data.AmbassadorLevel
import com.syrino.android.features.invite.screens.LevelDetailFragment
import com.syrino.android.features.invite.screens.UserLevelFragment
import com.syrino.android.features.live.components.LiveBroadcastMediaSetupComposite
import com.syrino.android.features.live.components.LiveBroadcastMediaSetupModel
import com.syrino.android.features.live.components.PermissionsRequestComposite
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingFooterModel
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.screens.forgotpassword.ExternalForgotPasswordPromptFragmentModel
import com.syrino.android.features.onboarding.external.screens.searchnetwork.ExternalNetworksLoader
import com.syrino.android.features.onboarding.external.screens.start.splash.components.ExternalSplashBaseComponent
import com.syrino.android.features.onboarding.external.screens.user.profile.ExternalProfilePhotoFragmentModel
import com.syrino.android.features.payments.PaymentController
import com.syrino.android.features.payments.components.BundleCardModel
import com.syrino.android.features.settings.fragments.SettingsPlanToggleFragment
import com.syrino.android.features.settings.fragments.SpaceManagementFragment
import com.syrino.android.features.settings.fragments.StrictPrivacyPopup
import com.syrino.android.features.web3.adapters.models.Wallets
import com.syrino.android.features.web3.components.ConfirmWalletComposite
import com.syrino.android.features.web3.components.ConfirmWalletModel
import com.syrino.android.features.web3.components.WalletListItemModel
import com.syrino.android.features.web3.components.WalletsListComposite
import com.syrino.android.features.web3.components.WalletsListModel
import com.syrino.android.features.web3.connection.BaseWalletConnector
import com.syrino.android.features.web3.models.json.Wallet
import com.syrino.android.features.web3.screens.ExternalSelectWalletFragment
import com.syrino.android.features.web3.screens.LegacyInternalSelectWalletFragment
import com.syrino.android.features.web3.screens.LegacyInternalWalletConfirmationFragment
import com.syrino.android.features.web3.screens.WalletManagementFragment
import com.syrino.android.features.web3.screens.internal.InternalSelectWalletFragment
import com.syrino.android.features.web3.screens.internal.InternalWalletConfirmationFragment
import com.syrino.android.models.configs.SharedPrefsConfig
import com.syrino.android.models.utils.SharedPrefUtil
import com.syrino.android.models.utils.StringUtil
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.presenters.permission.DevicePermissionHandler
import com.syrino.android.presenters.utils.ExternalServiceHelper
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.components.CheckBoxModel
import com.syrino.android.ui.components.DropdownModel
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.components.MenuItemComponent
import com.syrino.android.ui.components.MenuItemModel
import com.syrino.android.ui.components.SwitchModel
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.dialogs.MBDialog
import com.syrino.android.ui.utils.AnimationHelper
import com.syrino.android.ui.utils.DialogHelper
import com.syrino.android.ui.utils.DialogUtil

import java.io.Serializable

import timber.log.Timber

/**
 * Consumer that runs one of several callback bodies, chosen by [actionId].
 * [second] and [first] hold the values captured for that body.
 */
@Suppress("UNCHECKED_CAST")
class MultiActionConsumer(
    @JvmField val second: Any?,
    @JvmField val first: Any?,
    @JvmField val actionId: Int
): MNConsumer<Any?>, Serializable {

    /**
     * Puts holder in second and plan in first, the reverse of this constructor's parameter order,
     * because branch 4 reads the holder from second and the plan from first. Passing them through
     * unchanged would fail at branch 4's first cast.
     */
    constructor(plan: PlanData, holder: DiscoveryCardAdapter.BundleViewHolder) : this(holder, plan, 4)

    /**
     * Each branch casts value, second and first to the types its body expects. A mismatch between
     * actionId and the captured values fails with ClassCastException at the first cast.
     */
    override fun acceptThrows(value: Any?) {
        // The id is fixed when the consumer is built, so one instance runs the same branch on
        // every call. Ids outside 0 to 28, negatives included, reach the else branch.
        when (actionId) {
            0 -> {
                val buttonModel = value as LegacyButtonModel
                // The button is marked busy before the request starts, and a ModelConsumer
                // wrapping the same button model is passed to the request as its last argument.
                buttonModel.markBusy()
                val fragment = second as SettingsPlanToggleFragment
                // The bundle id comes from the fragment's current bundle and the plan id from the
                // captured plan, so the request pairs the shown bundle with the plan this consumer
                // was built for.
                NetworkPresenter.changeBundlePlan(
                    fragment,
                    fragment.bundle.id,
                    (first as PlanData).id,
                    BundleCallback(17),
                    ModelConsumer(buttonModel, 1)
                )
            }
            1 -> {
                val switchModel = second as SwitchModel
                // The toggle state is read once, and that same value goes to the request and to
                // both result consumers. A later change to the switch does not alter what they
                // receive.
                val toggled = switchModel.isToggled
                val fragment = first as SpaceManagementFragment
                NetworkPresenter.updateSpaceNotificationSetting(
                    fragment,
                    fragment.currentSpace().id,
                    toggled,
                    ToggleResultConsumer(switchModel, fragment, toggled, 0),
                    ToggleErrorConsumer(switchModel, toggled, 1)
                )
            }
            2 -> {
                val succeeded = value as Boolean
                (second as LegacyButtonModel).markIdle()
                val popup = first as StrictPrivacyPopup
                // The busy flag is cleared and the button made idle whatever the result. Only a
                // true value closes the dialog, with enableDismiss(true) called just before
                // dismiss.
                popup.isBusy = false
                if (succeeded) {
                    (popup.containerHost as MBDialog).enableDismiss(true)
                    (popup.containerHost as MBDialog).dismiss()
                }
            }
            3 -> {
                val list = value as List<*>
                // The captured String is passed as the first argument and the adapter as the
                // second, with the loaded list last. A value that is not a List throws before the
                // adapter is reached.
                HashtagAdapter.onHashtagsLoaded(second as String, first as HashtagAdapter, list)
            }
            4 -> {
                val bundleFull = value as BundleData
                Timber.d("Buy Button Clicked")
                val bundleSelected = ExternalOnboarding.userCredentials.isBundleSelected
                val plan = first as PlanData
                val holder = second as DiscoveryCardAdapter.BundleViewHolder
                // The confirmation dialog appears only when the onboarding credentials already
                // hold a selected bundle whose plan id differs from this plan's. For example, a
                // selected plan id 5 and a tapped plan id 7 show the dialog, while equal ids or no
                // selection go straight to buyBundle.
                if (bundleSelected && plan.id != ExternalOnboarding.userCredentials.plan.id) {
                    // Both dialog actions are built on the same holder: the first wraps it in
                    // HolderAction with id 2, and the second hands holder, bundle and plan to
                    // BundleActionCallback with id 10.
                    DialogUtil.showInfo(
                        2131953252,
                        firstAction = ActionWithTitle(2131951873, HolderAction(holder, 2)),
                        secondAction = ActionWithTitle(
                            2131951989,
                            BundleActionCallback(holder, bundleFull, 10, plan)
                        )
                    )
                } else {
                    // With no conflicting selection the purchase starts at once, with a
                    // HolderAction of id 3 given as its completion action.
                    holder.buyBundle(bundleFull, plan, HolderAction(holder, 3))
                }
            }
            5 -> {
                val holder = second as DiscoveryCardAdapter.BundleViewHolder
                val cardModel: BundleCardModel = holder.component.model
                // The card model is refilled from the captured bundle and flagged dirty so it
                // redraws, then the item view's sunk edge is turned off. The value passed to
                // accept is not read.
                cardModel.populateFromBundle(first as BundleData)
                cardModel.markDirty(true)
                AnimationHelper.applySunkEdge(holder.itemView, false)
            }
            6 -> {
                val debouncer = second as MNDebouncer
                // The busy flag gates reentry. While it is set, values are dropped without calling
                // the function. This branch sets the flag and does not clear it, and the function
                // receives releaseCallback as its second argument next to the value.
                if (!debouncer.isBusy) {
                    debouncer.isBusy = true
                    val releaseCallback = DebouncedActionCallback(debouncer, 3)
                    (first as (Any?, Any?) -> Any?).invoke(value, releaseCallback)
                }
            }
            7 -> {
                val debouncer = second as MNDebouncer
                // Uses the same gate as branch 6, but the function takes only the value, and
                // release is called here as soon as invoke returns.
                if (!debouncer.isBusy) {
                    debouncer.isBusy = true
                    (first as (Any?) -> Any?).invoke(value)
                    debouncer.release()
                }
            }
            8 -> {
                val data = value as ListData<*>
                val wallets = second as Wallets
                // The page's items are appended to the wallets already held rather than replacing
                // them, and hasNext is set to false, so the list reports no further page after
                // this load.
                wallets.items.addAll(data.items as Collection<Wallet>)
                wallets.hasNext = false
                // The count from data.size() may be null and is forwarded unchanged to the
                // consumer held in first.
                val count: Int? = data.size()
                (first as MNConsumer<Int?>).accept(count)
            }
            9 -> {
                val model = second as ExternalForgotPasswordPromptFragmentModel
                val inputText = model.emailModel.inputText
                val resolver: ContextResolver = first as SubscriptionHandler
                // Validation reads the text through the handler used as a ContextResolver, while
                // the email saved below is read through that resolver's viewContext.
                val validEmailAddress = StringUtil.isValidEmailAddress(inputText.get(resolver))
                val emailModel: EditModel = model.emailModel
                // Invalid input sets the error flag and message on the field and signals the
                // LEFT_MESSAGE property alone. Valid input hides the keyboard, stores the email in
                // the shared onboarding credentials, then moves the strategy forward.
                if (!validEmailAddress) {
                    emailModel.hasError = true
                    emailModel.leftMessageText = MNString.fromStringRes(2131952167)
                    emailModel.markPropertyChanged("LEFT_MESSAGE")
                } else {
                    AppUtil.hideKeyboard()
                    ExternalOnboarding.userCredentials.email =
                        emailModel.inputText.get(resolver.viewContext)
                    model.strategy.goForward()
                }
            }
            10 -> {
                val buttonModel = second as ButtonModel
                buttonModel.markBusy()
                // The handler is optional. When present, it receives a ButtonModelCallback built
                // on the same button model marked busy above.
                val onConfirmClickHandler: MNConsumer<MNAction>? =
                    (first as ConfirmWalletComposite).model.onConfirmClickHandler
                onConfirmClickHandler?.accept(ButtonModelCallback(buttonModel, 1))
            }
            11 -> {
                val itemModel = first as WalletListItemModel
                // The item model and its wallet both go to the list composite's click handler. The
                // value passed to accept is not read.
                val wallet = itemModel.wallet
                (second as WalletsListComposite).onItemClickedHandler(itemModel, wallet)
            }
            12 -> {
                val data = value as ListData<*>
                // The loader, the consumer and the loaded page are passed through unchanged, so
                // the page handling happens in the loader's static method.
                ExternalNetworksLoader.onNetworksLoaded(
                    second as ExternalNetworksLoader,
                    first as MNConsumer<Any?>,
                    data
                )
            }
            13 -> {
                val signature = value as String
                // The connector's message is serialized to a JSON string and passed first, and the
                // signature received as value is passed second.
                val message = (first as BaseWalletConnector).message.toJsonString()
                (second as MNBiConsumer<String, String>).accept(message, signature)
            }
            14 -> {
                // The drawer closes only when value is true, but the link's onComplete runs in
                // both cases.
                if (value as Boolean) {
                    (second as NavigationDrawerFragment).drawerHost.closeDrawer()
                }
                (first as SideEffect.ShowCustomLink).onComplete.invoke()
            }
            15 -> {
                val fragment = second as SwitcherPageFragment
                (first as MenuItemModel).markIdle()
                fragment.drawerHost.closeDrawer()
            }
            16 -> {
                val result = value as AppSessionResult
                val fragment = second as SwitcherPageFragment
                // The loading dialog closes before the result is checked, so it closes on success
                // and failure alike. On success the removed network's menu item leaves the list
                // and the page is rendered again. On failure the original error is logged and
                // shown in a dialog.
                LoadingDialog.close()
                if (result.isSuccess) {
                    Timber.d("Network Removed. Refreshing List...")
                    fragment.networkList.removeChild(first as MenuItemComponent)
                    fragment.renderAndPopulate()
                } else {
                    Timber.w("Failed to remove network: %s", result.originalError.message)
                    DialogHelper.showErrorDialog(result.originalError)
                }
            }
            17 -> {
                // This statement only checks that value is an Animation. Any other type throws before
                // the view is touched.
                value as Animation
                val component = second as ExternalSplashBaseComponent
                // Nothing happens when the component's view is unavailable. When it is available,
                // the fade is marked ended even if the image view or its drawable is null. The
                // transition runs only when both exist, and the drawable must then be a
                // TransitionDrawable.
                if (component.isViewAvailable()) {
                    val view = first as ImageView?
                    if (view != null) {
                        val drawable: Drawable? = view.drawable
                        // TransitionDrawable.startTransition takes its duration in milliseconds,
                        // so the cross-fade lasts 300 ms.
                        if (drawable != null) {
                            (drawable as TransitionDrawable).startTransition(300)
                        }
                    }
                    component.model.markFadeEnded()
                }
            }
            18 -> {
                // value is only type-checked as a Wallet. The action captured in second runs
                // before any list or selection state is reset.
                value as Wallet
                (second as MNAction).run()
                val fragment = first as ExternalSelectWalletFragment
                val walletsListModel: WalletsListModel = fragment.walletsListComposite.model
                // The list is emptied and, only when its runtime type is Wallets, hasNext is set
                // back to true. Any other list type skips that step without throwing.
                walletsListModel.walletsList.clear()
                val walletsList: LegacyIndexablePageableModel<Wallet> = walletsListModel.walletsList
                val wallets = walletsList as? Wallets
                if (wallets != null) {
                    wallets.hasNext = true
                }
                // The shared onboarding wallet selection is cleared. When the fragment has a
                // footer, its next button is disabled and the footer redrawn before the list
                // redraw and the success toast.
                ExternalOnboarding.userCredentials.clearSelectedWallet()
                val footerModel: ExternalOnboardingFooterModel? = fragment.viewModel.footerModel
                if (footerModel != null) {
                    footerModel.setNextButtonEnabled(false)
                    footerModel.markDirty()
                }
                walletsListModel.markDirty()
                ToastUtil.showSuccess(2131952009)
            }
            19 -> {
                value as Wallet
                // The reset matches branch 18 on the legacy internal fragment. The selection
                // becomes an empty Wallet(), the confirm button is disabled and redrawn, and the
                // action in first runs last, after the toast.
                val fragment = second as LegacyInternalSelectWalletFragment
                val walletsListModel: WalletsListModel = fragment.walletsListComposite.model
                walletsListModel.walletsList.clear()
                val walletsList: LegacyIndexablePageableModel<Wallet> = walletsListModel.walletsList
                val wallets = walletsList as? Wallets
                if (wallets != null) {
                    wallets.hasNext = true
                }
                fragment.selectedWallet = Wallet()
                val confirmButtonModel = fragment.confirmButton.model
                confirmButtonModel.markDisabled()
                confirmButtonModel.markDirty()
                walletsListModel.markDirty()
                ToastUtil.showSuccess(2131952009)
                (first as MNAction).run()
            }
            20 -> {
                // The incoming action is passed to both the success and the failure callback. The
                // analytics event is sent and the model marked busy before the purchase starts.
                val action = value as MNAction
                LegacyAnalytics.sendEvent(
                    "submitted member_funnel",
                    "submit",
                    "member_funnel",
                    "bundle_buy_crypto_wallet_form_internal"
                )
                val model = second as ConfirmWalletModel
                model.markBusy()
                val bundle = model.bundle
                val id = model.plan.id
                val wallet = model.wallet
                val fragment = first as LegacyInternalWalletConfirmationFragment
                // The purchase uses the bundle, plan id and wallet held by the confirmation model,
                // with callback id 12 and failure id 12.
                PaymentController.buyBundle(
                    fragment,
                    bundle,
                    id,
                    wallet,
                    BundleActionCallback(action, model, 12, fragment),
                    ActionFailureCallback(12, action)
                )
            }
            21 -> {
                val wallet = value as Wallet
                Timber.d("Result from Create Wallet: " + wallet)
                val model = second as WalletsListModel
                model.walletsList.clear()
                val walletsList: LegacyIndexablePageableModel<Wallet> = model.walletsList
                (walletsList as Wallets).hasNext = true
                model.markDirty()
                ToastUtil.showSuccess(2131952009)
                (first as MNAction).run()
            }
            22 -> {
                // The String captured in second is the first argument to openSmsApp and the
                // contact's phone is the second.
                val phone = (first as ContactBody).phone
                ExternalServiceHelper.openSmsApp(second as String, phone)
            }
            23 -> {
                val level = second as AmbassadorLevel
                // Only achieved levels open the detail screen for this fragment's space. Other
                // levels are ignored.
                if (level.isAchieved) {
                    LevelDetailFragment.create(level.id, (first as UserLevelFragment).spaceId).show()
                }
            }
            24 -> {
                value as Wallet
                // The reset matches branch 19 for the newer internal selection fragment, with the
                // action in first run last.
                val fragment = second as InternalSelectWalletFragment
                val walletsListModel: WalletsListModel = fragment.walletsListComposite.model
                walletsListModel.walletsList.clear()
                val walletsList: LegacyIndexablePageableModel<Wallet> = walletsListModel.walletsList
                val wallets = walletsList as? Wallets
                if (wallets != null) {
                    wallets.hasNext = true
                }
                fragment.selectedWallet = Wallet()
                val confirmButtonModel = fragment.confirmButton.model
                confirmButtonModel.markDisabled()
                confirmButtonModel.markDirty()
                walletsListModel.markDirty()
                ToastUtil.showSuccess(2131952009)
                (first as MNAction).run()
            }
            25 -> {
                val action = value as MNAction
                LegacyAnalytics.sendEvent(
                    "submitted member_funnel",
                    "submit",
                    "member_funnel",
                    "bundle_buy_crypto_wallet_form_internal"
                )
                val model = second as ConfirmWalletModel
                model.markBusy()
                val bundle = model.bundle
                val id = model.plan.id
                val wallet = model.wallet
                val fragment = first as InternalWalletConfirmationFragment
                // Same purchase flow as branch 20 for the newer confirmation fragment, but with
                // callback id 13 and failure id 18.
                PaymentController.buyBundle(
                    fragment,
                    bundle,
                    id,
                    wallet,
                    BundleActionCallback(action, model, 13, fragment),
                    ActionFailureCallback(18, action)
                )
            }
            26 -> {
                // value is only type-checked as a MediaDevice. The selected camera is read from
                // the dropdown, not from value.
                value as MediaDevice
                val composite = second as LiveBroadcastMediaSetupComposite
                val setupModel: LiveBroadcastMediaSetupModel = composite.model
                val dropdownModel = first as DropdownModel
                setupModel.selectedCamera = dropdownModel.selectedItem as MediaDevice?
                val selectedItem = dropdownModel.selectedItem as MediaDevice?
                val type: MediaDeviceType? = selectedItem?.type
                // Mirroring preference depends on which camera is selected
                setupModel.isCameraMirrored = when (type) {
                    // A stored preference decides mirroring for front and back cameras, defaulting
                    // to true for the front camera and false for the back camera. Any other type,
                    // or no selection, gives false. For example, choosing the back camera with
                    // nothing saved yields false.
                    MediaDeviceType.VIDEO_FRONT_CAMERA -> SharedPrefUtil.getBoolean(
                        SharedPrefsConfig.liveFrontCameraMirroringEnabledKey,
                        true
                    )
                    MediaDeviceType.VIDEO_BACK_CAMERA -> SharedPrefUtil.getBoolean(
                        SharedPrefsConfig.liveBackCameraMirroringEnabledKey,
                        false
                    )
                    else -> false
                }
                val checkBoxModel: CheckBoxModel = composite.mirrorCheckBox.model
                // The checkbox is set from the newly computed mirroring flag and redrawn, so it
                // matches the chosen camera.
                checkBoxModel.toggleChecked(composite.model.isCameraMirrored)
                checkBoxModel.markDirty()
            }
            27 -> {
                if (value as Boolean) {
                    val composite = second as PermissionsRequestComposite
                    // Only a true result removes this permission from the pending set and
                    // refreshes the composite. A false result leaves it pending and does nothing.
                    composite.pendingPermissions.remove(first as DevicePermissionHandler.Permission)
                    composite.refreshPermissions()
                }
            }
            28 -> {
                value as StackedAvatarModel
                val debouncer = MNDebouncer()
                val avatarModel = first as StackedAvatarModel
                val photoModel = second as ExternalProfilePhotoFragmentModel
                // value is only type-checked. A new debouncer is made on each call, and its
                // wrapper around the AvatarAction is run at once.
                debouncer.debouncedAction(AvatarAction(photoModel, avatarModel, 28)).run()
            }
            else -> {
                // Every id not matched above lands here. The value must be a ButtonModel, and the
                // first avatar check decides between opening the camera and deleting the current
                // photo.
                val buttonModel = value as ButtonModel
                val defaultAvatar = User.current().isDefaultAvatar
                val photoModel = second as ExternalProfilePhotoFragmentModel
                if (defaultAvatar) {
                    photoModel.launchProfilePhotoCamera(true, ProfilePhotoCallback(photoModel, 1))
                } else {
                    val user = User.current()
                    user.clearAvatar()
                    // The avatar is cleared on the current user before commit, and the button is
                    // marked busy. The success and failure callbacks are both built on this same
                    // button model.
                    buttonModel.markBusy()
                    val onSuccess = ButtonModelCallback(buttonModel, 3)
                    val onError = ModelFailureCallback(buttonModel, 12)
                    user.commitChanges(first as SubscriptionHandler, onSuccess, onError)
                    // The default avatar, the button text and the skip footer are applied right
                    // after commitChanges is called, without waiting for either callback.
                    ExternalProfilePhotoFragmentModel.showDefaultAvatar(photoModel.avatarModel)
                    photoModel.updateAddDeleteProfilePhotoButtonText(photoModel.addDeleteButtonModel, true)
                    val footerModel: ExternalOnboardingFooterModel? = photoModel.footerModel
                    footerModel?.setNextButtonAsSkip()
                    val footerModelToRefresh: ExternalOnboardingFooterModel? = photoModel.footerModel
                    footerModelToRefresh?.markDirty()
                }
                // markDirty runs on both paths, so the button redraws whether the camera opened or
                // the avatar was deleted.
                buttonModel.markDirty()
            }
        }
    }

}
