/*
 * Bundles a caller, a payload and an integer index into one serializable MNAction, so follow-up
 * steps for feed, comment, profile, live-broadcast and event screens can all travel as the same
 * callback type. When run, runThrows switches on index and casts caller and action to the types
 * that branch expects, then does that branch's work. The index must therefore match the objects
 * supplied, or a cast fails. Many branches update or mark component models dirty first and run a
 * nested MNAction last. The secondary constructor fixes index 24 for screening-question models.
 */
package com.syrino.android.features.feed.screens

import android.content.Intent
import android.os.Bundle

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.searchbar.SearchBarModel
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.spaces.api.LiveSpace
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.models.spaces.features.BaseFeedImpl
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.bottom.MainFragment
import com.syrino.android.app.navigation.bottom.containers.MainContainerFragment
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.PersonThinData
import com.syrino.android.extensions.withSpaceId
import com.syrino.android.features.content.composer.component.ComposerComponentModel
import com.syrino.android.features.content.shared.data.Comment
import com.syrino.android.features.detail.comments.components.CommentComponent
import com.syrino.android.features.detail.comments.components.CommentPagerComponent
import com.syrino.android.features.events.api.RsvpResponse
import com.syrino.android.features.events.screens.EventMessageAllPopup
import com.syrino.android.features.feed.models.EventCard
import com.syrino.android.features.live.components.LiveBroadcastLoadingModel
import com.syrino.android.features.live.data.ChimeMeetingData
import com.syrino.android.features.live.views.dialogs.ReadyToGoDialog
import com.syrino.android.features.live.views.fragments.InviteSpeakerFragment
import com.syrino.android.features.live.views.fragments.LiveBroadcastFragment
import com.syrino.android.features.live.views.fragments.LiveSpaceParticipantsFragment
import com.syrino.android.features.onboarding.internal.screens.user.questions.InternalScreeningQuestionsFragmentModel
import com.syrino.android.features.profile.components.PersonalLinkComponent
import com.syrino.android.features.profile.screens.PersonalLinksEditFragment
import com.syrino.android.features.profile.screens.SearchLocationFragment
import com.syrino.android.legacy.BroadcastUtil
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.models.utils.UrlUtil
import com.syrino.android.ui.components.subcomponent.title.ButtonGutterModel
import com.syrino.android.ui.dialogs.BaseContainerDialog
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.dialogs.MBDialog
import com.syrino.android.ui.fragments.MBFragment
import consumers.ValueConsumer

import java.io.Serializable

import timber.log.Timber

/**
 * Runs one of several deferred actions on [caller] and [action], chosen by [index].
 */
class DeferredActionRunner(
    val caller: Any?,
    val action: Any?,
    val index: Int,
) : MNAction, Serializable {

    /**
     * Pairs the given action with the screening-question model under index 24. That branch hides
     * the keyboard, runs the action, then calls goForward on the model.
     */
    constructor(
        action: MNAction,
        viewModel: InternalScreeningQuestionsFragmentModel,
    ) : this(
        caller = viewModel,
        action = action,
        index = 24
    )

    /**
     * Needed because branches 12 to 15, 23 and the else branch cast to generic types such as
     * MNConsumer<CommandError>, List<PersonThinData> and ValueConsumer<Boolean>. Type arguments
     * are erased at runtime, so only the raw type is checked at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun runThrows() {
        // A wrong caller or action type throws at that branch's cast; any steps placed before the
        // failing cast in the same branch have already run.
        when (index) {
            0 -> {
                val feedFragment = caller as BaseSpaceFeedFragment
                // The title and description are re-themed from primarySpaceContext, and all three
                // components are marked dirty before the nested action runs.
                feedFragment.titleComponent.getModel().setThemeContext(feedFragment.primarySpaceContext).markDirty()
                feedFragment.descriptionComponent.model
                    .setColorFromThemeHeader(feedFragment.primarySpaceContext.theme)
                    .markDirty()
                feedFragment.feedComponent.model.markDirty()
                (action as MNAction).run()
            }

            1 -> {
                val memberFeedFragment = caller as MemberFeedFragment
                // The empty-state component and alignment are set on the model before
                // refreshEmptyState is called, so the refresh sees the new values.
                memberFeedFragment.feedComponent.model.setEmptyStateComponent(memberFeedFragment.onCreateEmptyFeedComponent())
                memberFeedFragment.feedComponent.model.setEmptyStateAlignment(memberFeedFragment.emptySpaceAlignment)
                memberFeedFragment.feedComponent.refreshEmptyState()
                (action as MNAction).run()
            }

            2 -> {
                val postDetailFragment = caller as PostDetailFragment
                postDetailFragment.refreshComments()
                // Unlike branches 0 and 1, action is cast to the nullable MNAction? here. A null
                // action passes the cast instead of failing it.
                MNCallback.safeInvoke(action as MNAction?)
            }

            3 -> {
                (caller as PostDetailFragment).showComment(action as Comment)
            }

            // Marks the pager model idle, then tells the adapter that its whole data set changed.
            4 -> {
                (caller as CommentPagerComponent).model.markIdle()
                (action as CommentListAdapter).notifyDataSetChanged()
            }

            5 -> {
                val commentAdapter = caller as CommentListAdapter
                val commentComponent = action as CommentComponent
                val commentComponentModel = commentComponent.model
                // Reattaches the adapter fragment's touchHandler to the comment's action bar, then
                // marks the model dirty.
                commentComponentModel.setOnActionBarClickHandler(commentAdapter.fragment.touchHandler)
                commentComponentModel.markDirty()
            }

            6 -> {
                val composerComponentModel = caller as ComposerComponentModel
                // action is cast to PostFragment only when the draft has an uploaded video asset,
                // so in other cases it can hold anything. The model is marked dirty in both cases.
                if (composerComponentModel.draftPost.hasUploadedVideoAsset) {
                    val postFragment = action as PostFragment
                    ToastUtil.showDefault(postFragment.resolveString(R.string.live_broadcast_video_restriction))
                }
                composerComponentModel.markDirty()
            }

            7 -> {
                // The loading dialog is closed before validation, so it is dismissed whether the
                // links pass or fail.
                LoadingDialog.close()
                var hasInvalidUrls = false
                val personalLinksEditFragment = caller as PersonalLinksEditFragment
                // Visits every list item, and one PersonalLinkComponent with an invalid URL is
                // enough to set the flag. Other item types are ignored, and with no items the flag
                // stays false.
                personalLinksEditFragment.listCreator.iterateOnItems { component, _ ->
                    if (component is PersonalLinkComponent && !component.isValidUrl) {
                        hasInvalidUrls = true
                    }
                }

                // The zero-argument function in action is invoked only when every link passes, and
                // its return value is discarded.
                if (hasInvalidUrls) {
                    ToastUtil.showNeutral(R.string.validate_error_invalid_links)
                } else {
                    (action as Function0<*>).invoke()
                }
            }

            8 -> {
                val searchTerm = (action as SearchBarModel).searchTerm
                val searchLocationFragment = caller as SearchLocationFragment
                // The loader's contents are cleared before the new term is stored, then the
                // adapter is told its whole data set changed.
                val locationLoader = searchLocationFragment.locationLoader
                locationLoader.clear()
                locationLoader.searchTerm = searchTerm
                searchLocationFragment.locationAdapter.notifyDataSetChanged()
            }

            9 -> {
                // Passes both the dialog and the possibly-null action to the static popChild.
                BaseContainerDialog.popChild(caller as BaseContainerDialog, action as MNAction?)
            }

            10 -> {
                val dialog = caller as MBDialog
                // Pops the dialog back to the fragment identified by the action fragment's
                // parentTag.
                dialog.popToFragment((action as MBFragment).parentTag)
            }

            11 -> {
                (caller as MBFragment).onUpdateFragmentView(action as Intent)
            }

            // The dialog's errorConsumer holds its consumer in value; the CommandError from action
            // is handed to it. Branch 13 does the same for meetingDataConsumer with
            // ChimeMeetingData.
            12 -> {
                ((caller as ReadyToGoDialog).errorConsumer.value as MNConsumer<CommandError>).accept(action as CommandError)
            }

            13 -> {
                ((caller as ReadyToGoDialog).meetingDataConsumer.value as MNConsumer<ChimeMeetingData>).accept(action as ChimeMeetingData)
            }

            // Here caller is itself the consumer, and action is passed straight to it; branch 15
            // is the same for OwnableSpace.
            14 -> {
                (caller as MNConsumer<LiveSpace>).accept(action as LiveSpace)
            }

            15 -> {
                (caller as MNConsumer<OwnableSpace>).accept(action as OwnableSpace)
            }

            16 -> {
                (caller as InviteSpeakerFragment).speakerSearch.setSearchTerm((action as SearchBarModel).searchTerm)
            }

            17 -> {
                // Marks the gutter idle and goes back before showing the toast. The plural form is
                // chosen by the number of selected members, so 3 members selects the form for a
                // quantity of 3.
                val buttonGutterModel = caller as ButtonGutterModel
                buttonGutterModel.markIdle()
                FragmentNavigator.handleBackPressed()
                ToastUtil.showSuccess(MNString.fromPluralStringRes(R.plurals.invite_speaker_success_message, (action as InviteSpeakerFragment).speakerSelection.memberList.size))
            }

            18 -> {
                val loadingModel = caller as LiveBroadcastLoadingModel
                // This is the only branch that routes its work through AppUtil.runOnUiThread; the
                // other branches run on whichever thread calls run.
                AppUtil.runOnUiThread { loadingModel.markDirty() }
            }

            19 -> {
                val fragment = caller as LiveBroadcastFragment
                // The exit action runs first, and only then is the URL in action handled.
                fragment.exitAction.run()
                UrlUtil.handleUrl(action as String)
            }

            20 -> {
                val liveBroadcastFragment = caller as LiveBroadcastFragment
                // The content container is emptied before the nested action runs.
                liveBroadcastFragment.contentContainer.clearChildren()
                (action as MNAction).run()
            }

            21 -> {
                val liveBroadcastFragment = caller as LiveBroadcastFragment
                // In order: the title is set up, the property-changed callback is registered on
                // broadcastModel, the camera is initialised, the controls are updated with true,
                // and finally the meeting in action is joined.
                liveBroadcastFragment.onSetupTitle()
                liveBroadcastFragment.broadcastModel
                    .addOnPropertyChangedCallback(liveBroadcastFragment.propertyChangedCallback)
                liveBroadcastFragment.broadcastModel.initializeCamera()
                liveBroadcastFragment.updateControls(true)
                liveBroadcastFragment.joinMeeting(
                    action as ChimeMeetingData,
                    true
                )
            }

            22 -> {
                val participantsFragment = caller as LiveSpaceParticipantsFragment
                // Copies the search bar's term into the live space's participant presence search.
                participantsFragment.participantsModel.liveSpace.participantPresence.setSearchTerm(
                    (action as SearchBarModel).searchTerm
                )
            }

            23 -> {
                val userList = action as List<PersonThinData>
                val feedImpl = caller as BaseFeedImpl
                // Updates remote last-seen first. It then sends the local broadcast
                // "event:data:feed_update" with a bundle carrying the feed's parentId as the space
                // id.
                feedImpl.updateRemoteLastSeen(userList)
                val bundle = Bundle().withSpaceId(feedImpl.parentId)
                BroadcastUtil.sendLocalBroadcast("event:data:feed_update", bundle)
            }

            24 -> {
                // The keyboard is hidden and the action is run before the model moves forward.
                AppUtil.hideKeyboard()
                (action as MNAction).run()

                (caller as InternalScreeningQuestionsFragmentModel).goForward()
            }

            25 -> {
                val blacklistedPerson = caller as PersonThinData
                val onUnblocked = action as MNAction
                // Requests unblacklisting of the person's id through the navigator's subscription
                // handler. On success onUnblocked runs; on failure a warning is logged and
                // onUnblocked is not run.
                NetworkPresenter.unBlacklistMember(
                    FragmentNavigator.subscriptionHandler,
                    blacklistedPerson.id,
                    { onUnblocked.run() },
                    { Timber.w("Failed to unblock member") }
                )
            }

            26 -> {
                Timber.d("Send Message Selected")
                // The single RSVP response is wrapped in a one-element list for the popup, which
                // is built for the event card and shown straight away.
                val responses = arrayListOf(action as RsvpResponse)
                EventMessageAllPopup.create(
                    caller as EventCard,
                    responses = responses
                ).show()
            }

            27 -> {
                (caller as ComposerComponentModel).progressConsumer.accept(100)
                (action as MNAction).run()
            }

            28 -> {
                val network = caller as Network
                // Checklist progress is fetched only when the checklist is empty. Otherwise
                // nothing happens, and action is never cast.
                if (network.welcomeChecklist.isEmpty()) {
                    network.welcomeChecklist.fetchProgress(action as MainFragment)
                }
            }

            else -> {
                // Any index outside 0 to 28 lands here. caller is not used, and action receives
                // the result of MainContainerFragment.isActive().
                val isActive = MainContainerFragment.isActive()
                (action as ValueConsumer<Boolean>).accept(isActive)
            }
        }
    }
}
