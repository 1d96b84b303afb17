/*
 * Packs many unrelated small callbacks into one serializable action type. runThrows switches on
 * the descriptor, casts target and arg to the types that branch expects, and runs that branch's
 * work. Callers choose the branch by the number they pass at construction; StickyRestoreCollector,
 * for example, passes 0 to register a placeholder lifecycle listener. If the descriptor does not
 * match the runtime types of target and arg, the cast throws when the action runs, not when it is
 * built. Apart from the three constructor values, no state is kept; branches only change the
 * objects they receive.
 */
package app.navigation.restore

import accordion.ExpandCallback
import feed.actions.ActionBarAction
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.lifecycleScope
import com.syrino.android.R
import com.syrino.android.app.analytics.Action
import com.syrino.android.app.analytics.Analytics
import com.syrino.android.app.analytics.ObjectType
import com.syrino.android.app.analytics.json.body.EventLogBody
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.bottom.containers.MainContainerFragment
import com.syrino.android.app.navigation.bottom.containers.`MainContainerFragment$initialFragment$1$1$1$placeholderLifecycleListener$1` as PlaceholderLifecycleListener
import com.syrino.android.app.navigation.deeplink.DeepLinkResult
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.app.realtime.events.UserActivityEvent
import com.syrino.android.app.utils.RemoteAsset
import com.syrino.android.data.json.FeedUpdateData
import com.syrino.android.data.models.Event
import com.syrino.android.data.models.Tag
import com.syrino.android.data.models.User
import com.syrino.android.data.models.query.MemberQueryOptions
import com.syrino.android.extensions.getEstimatedVideoProgressInPercent
import com.syrino.android.features.content.polls.models.json.body.ChoiceBodyData
import com.syrino.android.features.content.shared.ComposerBarComponent
import com.syrino.android.features.content.shared.ComposerBarModel
import com.syrino.android.features.content.shared.PromoCardComponent
import com.syrino.android.features.content.shared.data.BaseDraft
import com.syrino.android.features.content.shared.data.DraftQuickPost
import com.syrino.android.features.course.screens.TableOfContentsFragment
import com.syrino.android.features.events.screens.EventMessageAllPopup
import com.syrino.android.features.feed.cards.prompt.profile.base.small.SmallIndividualPromptCard
import com.syrino.android.features.feed.cards.prompt.profile.base.small.complete.SmallCompletePromptView
import com.syrino.android.features.feed.cards.prompt.profile.location.LargeLocationPromptCard
import com.syrino.android.features.feed.components.PostCardComposite
import com.syrino.android.features.feed.components.TagComponent
import com.syrino.android.features.feed.components.events.EventInfoComposite
import com.syrino.android.features.feed.components.polls.PollComposite
import com.syrino.android.features.feed.models.EventCard
import com.syrino.android.features.media.attachments.MediaAttachmentModel
import com.syrino.android.features.media.progress.ProgressBarComponent
import com.syrino.android.features.media.progress.ProgressBarModel
import com.syrino.android.features.members.screens.GeneralMembersListFragment
import com.syrino.android.features.payments.screens.InternalPlanAboutFragment
import com.syrino.android.features.profile.models.GeneratedAboutMeState
import com.syrino.android.features.profile.models.ScrollTargetState
import com.syrino.android.features.profile.models.UserState
import com.syrino.android.features.profile.viewmodels.ProfileEditFragmentModel
import com.syrino.android.features.quiz.screens.QuizFragment
import com.syrino.android.features.quiz.viewmodel.QuizViewModel
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.adapters.holders.ComponentViewHolder
import com.syrino.android.ui.components.AccordionHostComponent
import com.syrino.android.ui.components.ContainerComponent
import com.syrino.android.ui.components.PlaceholderComponent
import com.syrino.android.ui.components.recycler.ComponentAdapter
import com.syrino.android.ui.components.recycler.LegacyComponentAdapter
import com.syrino.android.ui.compose.components.avatar.stack.AvatarStackItem
import com.syrino.android.ui.compose.components.avatar.stack.AvatarStackModel
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.screens.PlaceholderFragment
import com.syrino.android.ui.utils.AnimationHelper
import com.syrino.android.ui.utils.ViewHelper
import java.io.Serializable
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import timber.log.Timber
import app.callbacks2.PromoCardJoinAction
import eventpass.EventPassCallback
import eventexport.EventCallback
import errors.ErrorCallback
import eventpassfailure.EventPassErrorCallback
import feedupdates.FeedUpdateCoroutine
import locationprompt.LargeLocationCoroutine
import quizload.QuizLoadCoroutine
import tableofcontents.TableOfContentsCallback
import deferred.BoundRunnable
import profileedit.ModelCallback
import userstate.UserStateCallback

/** An [MNAction] whose work is chosen by [descriptor]; [target] and [arg] are the values it acts on. */
class SwitchAction(
    val target: Any?,
    val arg: Any?,
    val descriptor: Int,
) : MNAction, Serializable {
    override fun runThrows() {
        // Each branch reads target and arg afresh when it runs. Any descriptor other than 0
        // through 28 falls to the poll-vote branch at the end.
        when (descriptor) {
            0 -> {
                val fragment = target as MainContainerFragment
                val listener = PlaceholderLifecycleListener(arg as PlaceholderFragment, fragment)
                // Passing false registers the listener non-recursively, so it sees only direct
                // children of this fragment's child manager, not fragments nested deeper.
                fragment.childFragmentManager.registerFragmentLifecycleCallbacks(listener, false)
            }
            1 -> {
                val planFragment = arg as InternalPlanAboutFragment
                // The members list is opened for the target string, scoped to the plan's space and
                // filtered by the plan's presence filter id.
                val spaceId = planFragment.space.id
                val presenceFilterId = planFragment.presenceFilterID
                FragmentNavigator.showFragment(
                    GeneralMembersListFragment.forBundleMembersFiltered(
                        target as String,
                        spaceId,
                        MemberQueryOptions.create(presenceFilterId),
                    ),
                )
            }
            2 -> {
                val accordion = target as AccordionHostComponent
                accordion.renderAndPopulate()
                val mode = accordion.expandMode
                // Modes 1 and 3 animate the expansion and hand the callback to expandView. Any
                // other mode shows the container at once and invokes the callback directly.
                if (mode == 1 || mode == 3) {
                    AnimationHelper.expandView(accordion.childContainer, arg as ExpandCallback)
                } else {
                    ViewHelper.showViews(accordion.childContainer)
                    MNCallback.safeInvoke(arg as ExpandCallback)
                }
            }
            // The command error is wrapped as an endpoint-error DeepLinkResult before it reaches
            // the consumer.
            3 -> MNCallback.safeInvoke(
                target as MNConsumer<DeepLinkResult>,
                DeepLinkResult.endpointError(arg as CommandError),
            )
            // The function's return value is discarded.
            4 -> (target as (DeepLinkResult) -> Any?).invoke(arg as DeepLinkResult)
            5 -> {
                val cardView = target as SmallIndividualPromptCard
                // The card's transition state is cleared before the completed view is filled from
                // it.
                cardView.clearTransitionState(false)
                (arg as SmallCompletePromptView).populateFromPrompt(cardView)
            }
            6 -> {
                val event = target as UserActivityEvent
                // The coroutine runs in the event's own scope, so its lifetime follows that scope,
                // not any screen.
                event.scope.launch(block = FeedUpdateCoroutine(event, arg as FeedUpdateData, null))
            }
            // Launching in the navigator's lifecycleScope ties the coroutine to that lifecycle
            // owner; it is cancelled when the owner is destroyed.
            7 -> FragmentNavigator.subscriptionHandler.lifecycleScope.launch(
                block = LargeLocationCoroutine(target as LargeLocationPromptCard, arg as MNAction, null),
            )
            8 -> {
                // The position is read when the action runs, so it reflects any moves since the
                // action was built.
                val pos = (arg as ComponentViewHolder<*>).adapterPosition
                (target as ComponentAdapter<*, *, *>).notifyItemRemoved(pos)
            }
            9 -> {
                val pos = (arg as ComponentViewHolder<*>).adapterPosition
                (target as LegacyComponentAdapter<*>).notifyItemRemoved(pos)
            }
            // The ref's element is read at run time, so the consumer gets whatever value was last
            // written into it after construction.
            10 -> (target as MNConsumer<Any?>).accept((arg as Ref.ObjectRef<*>).element)
            11 -> {
                val mediaModel = (target as ComposerBarComponent).attachmentComponent.model as MediaAttachmentModel
                mediaModel.setAttachment((arg as BaseDraft).toAttachment())
                // Setting the attachment alone does not redraw; marking the model dirty does.
                mediaModel.markDirty()
            }
            12 -> {
                Timber.d("Asset Uploaded!")
                val draft = (target as ComposerBarModel).draft
                val comp = arg as ComposerBarComponent
                // With a video and a freshly uploaded image, the image becomes the thumbnail. It
                // goes to the attached uploaded video when there is one, otherwise to the existing
                // video.
                if (draft.hasAnyVideo && draft.hasUploadedImageAsset) {
                    if (draft.hasUploadedVideoAsset) {
                        draft.attachedVideoAsset.thumbnailUrl = draft.newAsset().assetUrl
                        draft.attachedVideoAsset.thumbnailId = draft.newAsset().id
                    } else {
                        draft.existingVideo.thumbnailUrl = draft.newAsset().assetUrl
                        draft.existingVideo.thumbnailId = draft.newAsset().id
                    }
                    draft.notifyAssetChange()
                } else if (draft.hasUploadedVideoAsset) {
                    draft.setCaptionsEnabled(draft.attachedVideoAsset.isCaptionsEnabled)
                    ToastUtil.showDefault(comp.resolveString(R.string.uploading_toast_video_success))
                    draft.notifyAssetChange()
                }
                // These steps run in every case: the uploading state is cleared, video options are
                // hidden when the draft has no video, and the component is refreshed.
                comp.setUploading(false)
                if (!comp.model.draft.hasAnyVideo) comp.setVideoOptionsVisible(false)
                comp.refreshState()
            }
            // Progress is forced to 100 before the follow-up action runs.
            13 -> {
                (target as ComposerBarModel).uploadProgressConsumer.accept(100)
                (arg as MNAction).run()
            }
            // The order is reset state, run the join action, mark the model dirty, then pass the
            // same action to handleAction.
            14 -> {
                val comp = target as PromoCardComponent
                comp.resetState()
                (arg as PromoCardJoinAction).run()
                comp.model.markDirty()
                comp.handleAction(arg)
            }
            15 -> {
                Timber.d("Delete Single Event Selected")
                // For creator-only RSVP events, the given action runs directly. Otherwise a delete
                // popup is built from the card and shown.
                if ((target as EventCard).event.creatorOnlyRsvp) {
                    (arg as ActionBarAction).run()
                } else {
                    EventMessageAllPopup.createForDelete(
                        target,
                        true,
                    ).show()
                }
            }
            16 -> {
                val composite = arg as PostCardComposite
                // The percentage is estimated from the post's creation and predicted completion
                // times and converted with toInt before it reaches the progress model.
                val pct = getEstimatedVideoProgressInPercent(
                    composite.postCard.post.createdAt,
                    composite.postCard.post.predictedCompletionTime,
                ).toInt()
                (target as ProgressBarModel).setCurrentProgress(pct)
            }
            17 -> (target as ContainerComponent).removeChild(arg as ProgressBarComponent)
            18 -> (target as TagComponent).model.signalTagClick(arg as Tag)
            19 -> {
                val currentUser = User.current()
                // The scroll target is read from the MutableState when the action runs, not when
                // it was built.
                val scrollTarget = (arg as MutableState<*>).value as ScrollTargetState
                val vm = target as ProfileEditFragmentModel
                val aboutMeState = GeneratedAboutMeState.Default(ModelCallback(vm, 15))
                // Every callback in the new success state is bound to the same view model, along
                // with the current user.
                vm.setUserState(
                    UserState.Success(
                        currentUser,
                        ModelCallback(vm, 16),
                        ModelCallback(vm, 17),
                        UserStateCallback(vm, 16),
                        scrollTarget,
                        aboutMeState,
                    ),
                )
            }
            20 -> {
                val draft = target as DraftQuickPost
                // Captions are copied only for an uploaded video asset. The follow-up action runs
                // either way.
                if (draft.hasUploadedVideoAsset) {
                    draft.setCaptionsEnabled(draft.attachedVideoAsset.isCaptionsEnabled)
                }
                (arg as MNAction).run()
            }
            21 -> {
                Timber.d("Pending Asset Uploaded!")
                (target as BoundRunnable).run()
                // The bound runnable runs first, then the new asset's image is preloaded.
                RemoteAsset.preloadImage(
                    (arg as DraftQuickPost).newAsset().assetUrl,
                )
            }
            22 -> {
                // The dark loading dialog is shown before the export request starts; the result
                // and error callbacks take over from there.
                LoadingDialog.showDark()
                val event = arg as Event
                NetworkPresenter.getEventExportData(
                    target as SubscriptionHandler,
                    event.id,
                    EventCallback(event, 11),
                    ErrorCallback(2),
                )
            }
            // Runs the action once the last pending fetch has finished.
            23 -> if ((target as AtomicInteger).decrementAndGet() <= 0) {
                // The counter is shared by all pending fetches. For example, starting at 3, three
                // runs give 2, 1 and 0, and only the third runs the action; a further run would
                // give -1 and run it again.
                Timber.d("All pending data fetched.")
                MNCallback.safeInvoke(arg as MNAction)
            }
            24 -> {
                val composite = target as EventInfoComposite
                // The click is logged with the event id as a string and the event's space tag id
                // before the pass is requested.
                Analytics.logEvent(
                    EventLogBody(
                        "clicked event link fetch event pass",
                        Action.CLICK.action,
                        ObjectType.POST.type,
                        composite.currentEvent().id.toString(),
                        spaceId = composite.currentEvent().spaceTag.id,
                    ),
                )
                // The same arg action is given to both the success callback and the error
                // callback.
                composite.currentEvent().fetchEventPass(
                    composite,
                    EventPassCallback(composite, arg as MNAction, 2),
                    EventPassErrorCallback(16, arg),
                )
            }
            25 -> {
                val fragment = target as QuizFragment
                // The button is marked busy before the load coroutine starts in the fragment's
                // lifecycleScope.
                fragment.actionButton.model.markBusy()
                fragment.lifecycleScope.launch(block = QuizLoadCoroutine(fragment, arg as QuizViewModel, null))
            }
            26 -> {
                (target as SnapshotStateList<AvatarStackItem>).clear()
                // The list is cleared and refilled with copies of the model's items, each forced
                // visible.
                target.addAll(
                    (arg as AvatarStackModel).avatarItems.map { it.copy(isVisible = true) },
                )
            }
            27 -> {
                val fragment = target as TableOfContentsFragment
                // The loaded flag is set before the contents component is added. A null
                // placeholder is skipped, and rendering comes last.
                fragment.contentsLoaded = true
                fragment.addBodyComponent(fragment.createContentsComponent())
                (arg as PlaceholderComponent?)?.apply { fragment.removeBodyComponent(this) }
                fragment.renderContents(true)
            }
            // Marks the table of contents as seen, for members only.
            28 -> {
                (target as MNAction).run()
                // The target action has already run whatever the membership; only the network
                // update depends on it.
                val fragment = arg as TableOfContentsFragment
                if (fragment.space.isMember) {
                    NetworkPresenter.updateSpaceTableOfContentsSeen(
                        fragment,
                        fragment.space.id,
                        TableOfContentsCallback(fragment, 1),
                        ErrorCallback(9),
                    )
                }
            }
            else -> (target as PollComposite).onVoteSubmitted(arg as ChoiceBodyData)
        }
    }
}
