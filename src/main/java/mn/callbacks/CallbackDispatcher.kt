/*
 * Routes one accepted value to one of many handlers, picked by the integer kind fixed when the
 * dispatcher is built, and each handler acts on the stored target. One class thus serves as many
 * separate callbacks: a caller builds CallbackDispatcher(target, kind) and passes it where an
 * MNConsumer is expected. Only the caller keeps kind and target type in step, and the value type a
 * branch expects is checked only by a cast when the value arrives. Several branches create further
 * callbacks, such as JoinSpaceCallback and ExternalFooterSubmitCallback, that carry their own
 * integer kind and continue the flow after a network call or dialog.
 */
package mn.callbacks

import com.syrino.android.app.analytics.ClickEvent
import com.syrino.android.app.analytics.live.ClickGlobalLivestreamPreviewEventModel
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.viewpager.ViewPagerTabLayoutDriver
import com.syrino.android.app.models.spaces.api.LiveSpace
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.navigation.commands.NavigateToProfile
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.constants.ScrollDirection
import com.syrino.android.data.json.CheerData
import com.syrino.android.data.json.UserData
import com.syrino.android.data.json.space.NetworkData
import com.syrino.android.data.models.Tag
import com.syrino.android.data.models.User
import com.syrino.android.extensions.visible
import com.syrino.android.features.chat.fragments.PairConversationDetailFragment
import com.syrino.android.features.content.posts.ContentController
import com.syrino.android.features.detail.comments.components.CommentPagerComponent
import com.syrino.android.features.events.screens.EventDeletePopup
import com.syrino.android.features.events.screens.EventMessageAllPopup
import com.syrino.android.features.events.screens.RsvpMembersFragment
import com.syrino.android.features.feed.cards.prompt.advertisement.AdvertisementPromptComponent
import com.syrino.android.features.feed.cards.prompt.discovery.DiscoveryCardPromptComponent
import com.syrino.android.features.feed.screens.GlobalFeedFragment
import com.syrino.android.features.feed.screens.PostCodeConsumer
import com.syrino.android.features.feed.screens.SavedPostsFragment
import com.syrino.android.features.live.components.GlobalLiveItemComponent
import com.syrino.android.features.live.components.GlobalLiveItemModel
import com.syrino.android.features.live.components.LiveBroadcastMediaSetupComposite
import com.syrino.android.features.live.context.LiveBroadcastActivity
import com.syrino.android.features.live.models.GlobalLiveSpaces
import com.syrino.android.features.media.DispatchConsumer
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingFooterModel
import com.syrino.android.features.onboarding.external.screens.user.questions.ExternalPaidScreeningQuestionsFragmentModel
import com.syrino.android.features.onboarding.external.screens.user.questions.ExternalScreeningQuestionsFragmentModel
import com.syrino.android.features.onboarding.internal.component.InternalOnboardingFooterComponent
import com.syrino.android.features.onboarding.internal.models.constants.InternalOnboardingStrategy
import com.syrino.android.features.onboarding.internal.screens.InternalNonpaidPlanBuyFragmentModel
import com.syrino.android.ui.components.ContainerComponent
import com.syrino.android.ui.components.LegacyButtonComponent
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.components.SimpleMemberListItemModel
import com.syrino.android.ui.components.subcomponent.title.TextGutterModel
import com.syrino.android.ui.dialogs.BaseContainerDialog
import com.syrino.android.ui.dialogs.FullScreenContainerDialog
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.dialogs.SmallDialogFragment
import com.syrino.android.ui.screens.ErrorFragment
import com.syrino.android.ui.screens.SignedOutFragment
import com.syrino.android.ui.utils.AnimationHelper
import com.syrino.android.ui.utils.DialogHelper
import com.syrino.android.ui.utils.DialogUtil
import com.syrino.android.utils.sendNavigationCommand

import mn.feed.SpaceRefreshCallback
import mn.livespaces.JoinSpaceCallback
import mn.onboarding.ExternalFooterSubmitCallback
import auth.UserDataCallback
import mn.spaces.RunnableCallback

import java.io.Serializable

import timber.log.Timber

/**
 * Consumer that routes the accepted value to the handler selected by [kind], acting on [target].
 */
class CallbackDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : MNConsumer<Any?>, Serializable {

    /**
     * Each branch casts value and target to the types its kind expects. A mismatched pair throws
     * ClassCastException out of this method, and any kind not listed, including a negative one,
     * falls through to the last branch.
     */
    override fun acceptThrows(value: Any?) {
        // Because kind never changes after construction, a given dispatcher always runs the same
        // branch. Reusing an existing kind number for a new handler would silently redirect every
        // caller that already passes that number.
        when (kind) {
            0 -> {
                // This cast only checks the value's type. The space and collapsed state are read
                // from the component's own model, not from value.
                value as GlobalLiveItemModel
                val component = target as GlobalLiveItemComponent
                // The event type follows the component's collapsed flag: a collapsed model logs
                // the collapsed-preview click, otherwise the expanded one. The event is built and
                // logged before the broadcast screen is opened.
                ClickGlobalLivestreamPreviewEventModel(
                    component.model.liveSpace.id,
                    if (component.model.isCollapsed) {
                        ClickEvent.GLOBAL_COLLAPSED_LIVESTREAM_PREVIEW_COMPONENT
                    } else {
                        ClickEvent.GLOBAL_EXPANDED_LIVESTREAM_PREVIEW_COMPONENT
                    }
                ).logEvent()
                // Opens the space as a viewer through start, whereas kind 4 uses startAsHost only
                // for the creator.
                LiveBroadcastActivity.start(component.model.liveSpace)
            }
            1 -> {
                // The progress arrives as a Double and toInt truncates toward zero, so 42.9
                // becomes 42 and -0.5 becomes 0. No range check is made here.
                val progress = value as Double
                (target as LiveBroadcastMediaSetupComposite).progressComponent.model
                    .setCurrentProgress(progress.toInt())
            }
            2 -> {
                // The button model is cast only to check its type. The follow-up popup is built
                // from the delete popup's own event card.
                value as LegacyButtonModel
                Timber.d("Continue Selected")
                EventMessageAllPopup.createForDelete((target as EventDeletePopup).eventCard).show()
            }
            3 -> {
                val requestId = value as String
                (target as RsvpMembersFragment).requestId = requestId
            }
            4 -> {
                val parentSpace = value as OwnableSpace
                val liveSpace = target as LiveSpace
                // There are three outcomes. A member who created the live space enters as host,
                // any other member enters as a viewer, and a non-member gets the join dialog,
                // whose JoinSpaceCallback of kind 2 holds both spaces so the flow can resume after
                // joining. The loading dialog is closed on the host and non-member paths only.
                if (parentSpace.isMember) {
                    // Host status is decided by comparing the current user's id with the live
                    // space's creatorId, not by any role on the parent space.
                    if (User.current().id == liveSpace.creatorId) {
                        LoadingDialog.close()
                        LiveBroadcastActivity.startAsHost(liveSpace, parentSpace)
                    } else {
                        LiveBroadcastActivity.start(liveSpace, parentSpace)
                    }
                } else {
                    LoadingDialog.close()
                    DialogUtil.showJoinOwningSpaceDialog(parentSpace, JoinSpaceCallback(liveSpace, parentSpace, 2))
                }
            }
            5 -> {
                val model = value as ExternalOnboardingFooterModel
                // The footer is marked busy before the submit starts, and the same footer model
                // goes to the callback, kind 1 here, which handles the result of the paid-question
                // submission.
                model.markNextButtonBusy()
                (target as ExternalPaidScreeningQuestionsFragmentModel).performSubmitAnswers(
                    ExternalFooterSubmitCallback(model, 1)
                )
            }
            6 -> {
                // This follows the same flow as kind 5, but for the non-paid screening questions
                // and with callback kind 2.
                val model = value as ExternalOnboardingFooterModel
                model.markNextButtonBusy()
                (target as ExternalScreeningQuestionsFragmentModel).performSubmitAnswers(
                    ExternalFooterSubmitCallback(model, 2)
                )
            }
            7 -> {
                // The Boolean's value is ignored, so any delivery, true or false, triggers
                // attemptToInitialize.
                value as Boolean
                (target as ViewPagerTabLayoutDriver).attemptToInitialize()
            }
            8 -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as List<OwnableSpace>
                (target as GlobalLiveSpaces).addAll(list)
            }
            9 -> {
                val data = value as UserData
                // The token is taken out of the data and passed to the callback alongside the full
                // UserData through MNCallback.safeInvoke.
                val newUserToken = data.newUserToken
                MNCallback.safeInvoke(target as UserDataCallback, newUserToken, data)
            }
            10 -> {
                val visible = value as Boolean
                val component = target as InternalOnboardingFooterComponent
                // To show the buttons, the fade-in is prepared, the layout is made visible and
                // then the fade runs. To hide them, only actionButton is faded, and the layout's
                // visibility is left as it is.
                if (visible) {
                    AnimationHelper.fadeInSetup(component.binding.actionButtonLayout)
                    component.binding.actionButtonLayout.visible()
                    AnimationHelper.fadeIn(component.binding.actionButtonLayout)
                } else {
                    AnimationHelper.fadeOut(component.binding.actionButton)
                }
            }
            11 -> {
                val scrollDirection = value as Int
                // Only horizontal scroll directions turn off the host's scroll intercept. Other
                // values do nothing, and this branch never turns it back on.
                if (ScrollDirection.isHorizontal(scrollDirection)) {
                    (target as AdvertisementPromptComponent).model.feedHost.toggleHostScrollIntercept(false)
                }
            }
            // The count may be null and is passed on as Int? without a default.
            12 -> PairConversationDetailFragment.onCountUpdated(target as PairConversationDetailFragment, value as Int?)
            13 -> {
                // Apart from the type check, the error is ignored, so a failed refresh still runs
                // the refresh callback.
                value as CommandError?
                Timber.d("Could not refresh the space data")
                (target as SpaceRefreshCallback).run()
            }
            14 -> {
                value as TextGutterModel
                val fragment = target as GlobalFeedFragment
                // canScrollVertically(-1) is true when the feed can still scroll up, that is, when
                // it is not at the top. A tap away from the top returns the feed to the top, and a
                // tap at the top opens the about popup for the primary space.
                if (fragment.feedComponent.canScrollVertically(-1)) {
                    fragment.feedComponent.scrollToTop()
                } else {
                    ContentController.selectSpaceForAboutPopup(fragment.primarySpaceContext).go()
                }
            }
            15 -> {
                // The pager is marked idle before the error dialog is shown, so it does not stay
                // busy behind the dialog.
                val error = value as CommandError
                (target as CommentPagerComponent).model.markIdle()
                DialogUtil.showError(error)
            }
            16 -> {
                value as TextGutterModel
                // Here the target is a Tag, which is turned into a space type for the quick-posts
                // dialog, and the gutter model is only type-checked.
                DialogHelper.showSpaceOnlyQuickPostsDialog((target as Tag).toSpaceType())
            }
            17 -> {
                val code = value as String
                (target as PostCodeConsumer).accept(code)
            }
            18 -> {
                value as TextGutterModel
                (target as SavedPostsFragment).feedComponent.scrollToTop()
            }
            19 -> (target as DispatchConsumer).accept(value as Boolean)
            20 -> {
                val visible = value as Boolean
                val dialog = target as BaseContainerDialog
                // The dialog is dismissed only when it is being hidden and it allows dismissal by
                // an outside click. enableDismiss(false) is then called after dismiss.
                if (!visible && dialog.dismissOnOutsideClick()) {
                    dialog.dismiss()
                    dialog.enableDismiss(false)
                }
            }
            21 -> {
                val visible = value as Boolean
                val dialog = target as FullScreenContainerDialog
                // Unlike kind 20, the full-screen dialog is dismissed on any hide, whatever its
                // outside-click setting.
                if (!visible) {
                    dialog.dismiss()
                    dialog.enableDismiss(false)
                }
            }
            22 -> {
                value as LegacyButtonModel
                (target as SmallDialogFragment).containerHost.dismissHost()
            }
            23 -> {
                value as CommandError
                // When the welcome posts fail to load, the container is hidden through its model
                // instead of showing an error to the user.
                Timber.w("Failed loading welcome posts")
                (target as ContainerComponent).model.gone()
            }
            24 -> {
                // The Boolean is ignored, so any delivery retries.
                value as Boolean
                (target as ErrorFragment).retry()
            }
            25 -> {
                // A null component is accepted, and the click is handled the same way whether it
                // is null or not.
                value as LegacyButtonComponent?
                SignedOutFragment.onButtonClicked(target as SignedOutFragment)
            }
            26 -> {
                // The UserData is only type-checked, and the callback runs without it.
                value as UserData
                (target as RunnableCallback).run()
            }
            27 -> {
                value as SimpleMemberListItemModel
                // The profile opened is that of the user stored on the cheer target, not one read
                // from the clicked member model.
                sendNavigationCommand(NavigateToProfile((target as CheerData).user.id))
            }
            28 -> {
                val intercept = value as Boolean
                (target as DiscoveryCardPromptComponent).model.feedHost.toggleHostScrollIntercept(!intercept)
            }
            else -> {
                // Every kind not listed above, whether above 28 or negative, ends up here, and the
                // value must then be NetworkData or the cast throws.
                value as NetworkData
                Timber.d("Refreshed Network. Redirecting user to Membership Status...")
                val strategy = InternalOnboardingStrategy.MEMBERSHIP_STATUS
                (target as InternalNonpaidPlanBuyFragmentModel).beginStrategy(strategy)
            }
        }
    }
}
