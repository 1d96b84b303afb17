/*
 * Bundles many unrelated callback bodies into one serializable consumer: a caller captures a
 * receiver object in target, extra data in arg, and a selector in kind, and acceptThrows later
 * casts the delivered value and both captured fields to the types that kind expects. The kinds
 * cover RSVP member lists, chat conversation fetching and option menus, welcome checklist items,
 * session and credential handling, internal membership status evaluation, conversation pagination,
 * and feed or post error and reply handling. Some kinds build further callback objects
 * (DispatchCallback, ChatFragmentCallback, ConversationDispatchCallback) with their own kind
 * numbers. Java serialization of an instance succeeds only when the objects held in target and arg
 * are themselves serializable.
 */
package app.consumers2

import androidx.lifecycle.lifecycleScope

import auth.UserDataCallback

import callbacks.DispatchCallback

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.managers.AppSessionResult
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.deeplink.DeepLinkManager
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.MemberData
import com.syrino.android.data.json.PersonThinData
import com.syrino.android.data.json.UserData
import com.syrino.android.data.json.UserTokenData
import com.syrino.android.data.json.chat.ChatMessageData
import com.syrino.android.data.json.chat.ConversationData
import com.syrino.android.data.models.Person
import com.syrino.android.data.models.User
import com.syrino.android.data.models.shared.Avatar
import com.syrino.android.features.chat.data.ChatMessagePayload
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.chat.data.Conversations
import com.syrino.android.features.chat.fragments.BaseConversationDetailFragment
import com.syrino.android.features.chat.fragments.ChatFragmentCallback
import com.syrino.android.features.chat.fragments.ConversationListFragment
import com.syrino.android.features.chat.fragments.ConversationMemberFragment
import com.syrino.android.features.chat.fragments.ConversationOptionConsumer
import com.syrino.android.features.chat.fragments.LegacyBaseConversationDetailFragment
import com.syrino.android.features.chat.fragments.PairConversationDetailFragment
import com.syrino.android.features.chat.services.ChatMessagesServiceImpl
import com.syrino.android.features.chat.services.ConversationStarterServiceImpl
import com.syrino.android.features.chat.usecases.GetConversationStarterUseCaseImpl
import com.syrino.android.features.chat.usecases.GetMessagesUseCaseImpl
import com.syrino.android.features.content.posts.ContentController
import com.syrino.android.features.detail.comments.components.CommentModel
import com.syrino.android.features.detail.data.CommentReplyItem
import com.syrino.android.features.events.api.RsvpResponse
import com.syrino.android.features.events.screens.EventMessageAllPopup
import com.syrino.android.features.events.screens.RsvpMembersFragment
import com.syrino.android.features.events.screens.RsvpMembersList
import com.syrino.android.features.feed.screens.BaseFeedFragment
import com.syrino.android.features.feed.screens.PostDetailFragment
import com.syrino.android.features.feed.screens.PostFragment
import com.syrino.android.features.onboarding.external.data.ExternalUserCredentials
import com.syrino.android.features.onboarding.internal.InternalOnboarding
import com.syrino.android.features.onboarding.internal.models.InternalMembershipStatus
import com.syrino.android.features.onboarding.internal.models.constants.InternalMembershipProblem
import com.syrino.android.features.onboarding.internal.models.rest.response.InternalMembershipStatusData
import com.syrino.android.features.welcomechecklist.components.checklistitem.PostChecklistComponent
import com.syrino.android.features.welcomechecklist.components.checklistitem.PostChecklistModel
import com.syrino.android.features.welcomechecklist.components.checklistitem.SuggestionChecklistComponent
import com.syrino.android.features.welcomechecklist.components.checklistitem.SuggestionChecklistModel
import com.syrino.android.features.welcomechecklist.models.data.WelcomeChecklist
import com.syrino.android.features.welcomechecklist.models.json.data.WelcomeChecklistData
import com.syrino.android.presenters.utils.RxUtil
import com.syrino.android.ui.components.headers.TitleComponent
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.ui.components.recycler.ComponentAdapter
import com.syrino.android.ui.components.recycler.PaginationResult
import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.utils.DialogUtil
import com.syrino.android.ui.dialogs.LoadingDialog

import conversations.ConversationDispatchCallback
import conversations.MessagePayloadConsumer

import java.io.Serializable

import kotlinx.coroutines.launch

import session.RefreshUserAction

import timber.log.Timber

/**
 * Consumer that runs one of several callbacks, selected by [kind], using [target] and [arg] as captured values.
 */
class DispatchConsumer(val target: Any?, val arg: Any?, val kind: Int) : MNConsumer<Any?>, Serializable {

    /**
     * Swaps the argument order into the primary constructor, so the fragment becomes target and
     * the response becomes arg, and fixes kind to 2; the value later delivered must therefore be a
     * String instance index.
     */
    constructor(response: RsvpResponse, fragment: RsvpMembersFragment): this(fragment, response, 2)

    /**
     * Each kind casts value, target and arg to fixed types, so a value of the wrong type for its kind
     * throws ClassCastException. Any kind outside 0 to 28 falls through to the PostFragment
     * dismiss branch.
     */
    override fun acceptThrows(value: Any?) {
        // In each branch, value is the result being delivered, while target and arg are the
        // objects captured at construction; several branches ignore value entirely.
        when (kind) {
            // Kind 0 stores the loaded space on the popup and clears its loading flag before
            // asking it to load members for the captured response, so loadMembers runs with
            // owningSpace already set; the false argument is passed through unchanged.
            0 -> {
                val space = value as OwnableSpace
                val popup = target as EventMessageAllPopup
                val response = arg as RsvpResponse
                popup.isLoadingSpace = false
                popup.owningSpace = space
                popup.loadMembers(response, false)
            }
            // Kind 1 closes the shared loading dialog and then adds one member list per response
            // in the fixed order YES, MAYBE, NO, NONE, so the lists are added in that sequence;
            // the completion action in arg is typed nullable and runs last.
            1 -> {
                val space = value as OwnableSpace
                LoadingDialog.close()

                val fragment = target as RsvpMembersFragment
                fragment.run {
                    addMembersList(space, RsvpResponse.YES)
                    addMembersList(space, RsvpResponse.MAYBE)
                    addMembersList(space, RsvpResponse.NO)
                    addMembersList(space, RsvpResponse.NONE)
                }

                val onComplete = arg as MNAction?
                MNCallback.safeInvoke(onComplete)
            }
            // Kind 2 loads members for every response except the one captured in arg; for example,
            // with MAYBE captured, loadMembers runs three times, for YES, NO and NONE, each with
            // the same instance index.
            2 -> {
                val instanceIndex = value as String
                val fragment = target as RsvpMembersFragment
                val currentResponse = arg as RsvpResponse
                // The local lambda applies the one filter shared by all four calls below,
                // comparing each response against the captured one by equality.
                val onRsvpResponse = { rsvp: RsvpResponse ->
                    if (rsvp != currentResponse) {
                        fragment.loadMembers(instanceIndex, rsvp)
                    }
                }

                onRsvpResponse(RsvpResponse.YES)
                onRsvpResponse(RsvpResponse.MAYBE)
                onRsvpResponse(RsvpResponse.NO)
                onRsvpResponse(RsvpResponse.NONE)
            }
            // Kind 3 sets hasMembers from whether the delivered list is non-empty, so an empty
            // list sets it to false, yet the list, empty or not, is still passed on to the
            // optional onLoaded consumer after the state refresh.
            3 -> {
                val members = value as List<*>
                val membersList = target as RsvpMembersList
                val onLoaded = arg as MNConsumer<Any?>?
                membersList.hasMembers = members.isNotEmpty()
                membersList.isLoading = false
                membersList.refreshState()
                MNCallback.safeInvoke(onLoaded, members)
            }
            // Kind 4 moves the selection to the captured member and ignores value; when the
            // selection changes, both the old and the new rows are notified, while reselecting the
            // same member notifies only that one row.
            4 -> {
                val membersList = target as RsvpMembersList
                val member = arg as MemberData
                // The comparison uses equals through !=, so a different MemberData instance that
                // compares equal counts as the same selection.
                if (membersList.selectedMember != member) {
                    membersList.notifyItemChanged(membersList.selectedMember)
                }
                membersList.selectedMember = member
                membersList.notifyItemChanged(member)
            }
            // Kind 5 builds a new payload that keeps the isNewMessage flag of the captured payload
            // but carries the freshly delivered message data, then hands it to the captured
            // consumer.
            5 -> {
                val messageData = value as ChatMessageData
                val consumer = target as MessagePayloadConsumer
                val payload = arg as ChatMessagePayload
                consumer.accept(ChatMessagePayload(payload.isNewMessage, messageData))
            }
            // Kind 6 passes the captured conversation, the consumer and the fetched data straight
            // to Conversation.onConversationFetched, so all handling of the fetched data lives
            // there.
            6 -> {
                val data = value as ConversationData
                val conversation = target as Conversation
                val consumer = arg as MNConsumer<Any?>
                Conversation.onConversationFetched(conversation, consumer, data)
            }
            // Kind 7 creates a new Conversation from the delivered data with newly constructed
            // message and starter use cases and services, attaches the captured go-to-message
            // data, and registers it with Conversations before the consumer receives it.
            7 -> {
                val data = value as ConversationData
                val goToMessageData = target as Conversation.GoToMessageData
                val consumer = arg as MNConsumer<Any?>
                val conversation = Conversation.create(data,
                        GetMessagesUseCaseImpl(ChatMessagesServiceImpl()),
                        GetConversationStarterUseCaseImpl(ConversationStarterServiceImpl()))
                conversation.goToMessageData = goToMessageData
                Conversations.registerConversation(conversation)
                consumer.accept(conversation)
            }
            // Kind 8 ignores value; it marks the checklist item checked first and then starts a
            // post selection by the model's post id, shown with a spinner and with errors only
            // logged, with go() launching the request.
            8 -> {
                val component = target as PostChecklistComponent
                val model = arg as PostChecklistModel
                component.checkItem()
                ContentController.selectPostId(model.post.postData.id)
                        .withSpinner(true)
                        .withLoggingErrorHandler()
                        .go()
            }
            // Kind 9 marks the suggestion item checked and then hands its action URL to
            // DeepLinkManager, with the two boolean flags passed through unchanged.
            9 -> {
                val component = target as SuggestionChecklistComponent
                val model = arg as SuggestionChecklistModel
                component.checkItem()
                DeepLinkManager.handleLink(model.suggestion.actionUrl, true, false)
            }
            // Kind 10 runs the user refresh only when the session result reports success; on
            // failure it logs a warning and passes the failed result to the optional onComplete
            // consumer, which this branch does not call on the success path.
            10 -> {
                val sessionResult = value as AppSessionResult
                val refreshUser = target as RefreshUserAction
                val onComplete = arg as MNConsumer<Any?>?
                if (sessionResult.isSuccess()) {
                    refreshUser.run()
                } else {
                    Timber.w("Failed to refresh network. Not attempting user refresh.")
                    MNCallback.safeInvoke(onComplete, sessionResult)
                }
            }
            // Kind 11 receives the Google credential string and clears the email, password, mobile
            // access token and external credentials before storing it, so after this call those
            // cleared fields no longer sit beside the Google credential; onSuccess runs
            // afterwards.
            11 -> {
                val googleCredential = value as String
                val credentials = target as ExternalUserCredentials
                val onSuccess = arg as MNAction?
                Timber.d("Google Authorization Successful")
                credentials.run {
                    clearEmail()
                    clearPassword()
                    clearMobileUserAccessToken()
                    clearExternalCredentials()
                    setGoogleCredential(googleCredential)
                }
                MNCallback.safeInvoke(onSuccess)
            }
            // Kind 12 forwards the captured token's string and the delivered user data to a
            // callback that is typed nullable.
            12 -> {
                val userData = value as UserData
                val callback = target as UserDataCallback?
                val tokenData = arg as UserTokenData
                MNCallback.safeInvoke(
                        callback, tokenData.tokenString, userData)
            }
            // Kind 13 delegates the fetched checklist data, together with the captured checklist
            // and consumer, to WelcomeChecklist.onChecklistFetched.
            13 -> {
                val data = value as WelcomeChecklistData
                val welcomeChecklist = target as WelcomeChecklist
                val consumer = arg as MNConsumer<Any?>
                WelcomeChecklist.onChecklistFetched(welcomeChecklist, consumer, data)
            }
            // Kind 14 evaluates a fetched membership status and sends exactly one problem value to
            // the consumer on every path; for example, non-empty data whose planId matches the
            // payment plan, with a blank archivedAt and a matching plan that is not paid, leads to
            // applyPlan and updateProblem, and the consumer receives whatever problem
            // updateProblem leaves.
            14 -> {
                val membershipResult = value as InternalMembershipStatusData
                val internalMembershipStatus = target as InternalMembershipStatus
                val consumer = arg as MNConsumer<Any?>
                // The result is stored before any checks, even when it is empty, and every check
                // below reads from this stored copy.
                internalMembershipStatus.statusData = membershipResult
                // An empty result, or a stored plan id that differs from the current payment
                // plan's id, both lead to starting a new onboarding session.
                if (membershipResult.isEmpty() || internalMembershipStatus.statusData.planId !=
                        InternalOnboarding.getPaymentInfo().plan.id) {
                    internalMembershipStatus.problem = InternalMembershipProblem.STARTING_NEW_INTERNAL_ONBOARDING_SESSION
                    consumer.accept(internalMembershipStatus.problem)
                } else if (internalMembershipStatus.statusData.bundle.archivedAt.isNotBlank()) {
                    internalMembershipStatus.problem = InternalMembershipProblem.PAID_BUNDLE_ARCHIVED
                    consumer.accept(internalMembershipStatus.problem)
                } else {
                    // The plan is looked up by id inside the bundle's plan list; if several plans
                    // share that id, the first one is used, and if none match, the plan is null.
                    val plan = internalMembershipStatus.statusData.bundle.plans.firstOrNull {
                        it.id == internalMembershipStatus.statusData.planId
                    }
                    if (plan != null) {
                        // A plan is applied when the current network can purchase digital plans,
                        // or when the plan is not paid regardless of the network; otherwise the
                        // bundle is reported as unavailable.
                        if (Network.current().canPurchaseDigitalPlans() || plan.isNotPaid()) {
                            InternalMembershipStatus.applyPlan(internalMembershipStatus.statusData, plan)
                            internalMembershipStatus.updateProblem()
                            consumer.accept(internalMembershipStatus.problem)
                        } else {
                            internalMembershipStatus.problem = InternalMembershipProblem.PAID_BUNDLE_UNAVAILABLE
                            consumer.accept(internalMembershipStatus.problem)
                        }
                    } else {
                        // A stored plan id that is absent from the bundle reports the same
                        // unavailable problem as a paid plan on a network that cannot purchase it.
                        internalMembershipStatus.problem = InternalMembershipProblem.PAID_BUNDLE_UNAVAILABLE
                        consumer.accept(internalMembershipStatus.problem)
                    }
                }
            }
            // Kind 15 stores the fetched status, copies the bundle's profile questions into the
            // request-access data, and then runs onSuccess, which is cast as non-null here.
            15 -> {
                val membershipResult = value as InternalMembershipStatusData
                val internalMembershipStatus = target as InternalMembershipStatus
                val onSuccess = arg as MNAction
                internalMembershipStatus.statusData = membershipResult
                InternalOnboarding.getRequestAccess().setQuestions(membershipResult.bundle.profileQuestions)
                onSuccess.run()
            }
            // Kind 16 matches the selected option string exactly; any string other than MUTE,
            // ARCHIVE or BLOCK does nothing, and arg is cast to TitleComponent only on the MUTE
            // path, so the other options do not depend on what arg holds.
            16 -> {
                val optionSelected = value as String
                val fragment = target as BaseConversationDetailFragment
                when (optionSelected) {
                    "MUTE" -> {
                        fragment.conversation.toggleMute(fragment, DispatchCallback(fragment, arg as TitleComponent, 25))
                    }
                    "ARCHIVE" -> {
                        fragment.conversation.archive(fragment, ChatFragmentCallback(fragment, 7))
                    }
                    "BLOCK" -> {
                        FragmentNavigator.handleBackPressed()
                    }
                }
            }
            // Kind 17 picks a menu by conversation type in the order single user, group,
            // all-member, thread, and the first match wins; a single-user conversation with no
            // paired member, or one matching no type, shows no menu. The captured DispatchConsumer
            // becomes the menu's option handler.
            17 -> {
                val fragment = target as BaseConversationDetailFragment
                val onOptionSelected = arg as DispatchConsumer
                if (fragment.conversation.isSingleUser()) {
                    val pairedMember = fragment.conversation.getPairedMember()
                    if (pairedMember != null) {
                        DialogUtil.showPairConversationMoreMenu(
                                Person.create(pairedMember),
                                fragment.viewModel.conversationId,
                                fragment.conversation.isMuted(),
                                onOptionSelected
                        )
                    }
                } else if (fragment.conversation.isGroupChat) {
                    DialogUtil.showGroupConversationMoreMenu(
                            fragment.viewModel.conversationId,
                            fragment.conversation.isMuted(),
                            onOptionSelected
                    )
                } else if (fragment.conversation.isAllMemberChat) {
                    DialogUtil.showAllMemberChatConversationMoreMenu(
                            fragment.viewModel.conversationId,
                            fragment.conversation.isMuted(),
                            onOptionSelected
                    )
                } else if (fragment.conversation.isThread) {
                    DialogUtil.showThreadConversationMoreMenu(
                            fragment.viewModel.conversationId,
                            fragment.conversation.isMuted(),
                            onOptionSelected
                    )
                }
            }
            // Kind 18 switches the list into edit mode, toggles the visibility of both right-side
            // title elements, and marks the title model dirty only after both toggles have been
            // made.
            18 -> {
                val fragment = target as ConversationListFragment
                val titleModel = arg as TitleModel
                fragment.setEditMode(true)
                titleModel.togglePrimaryRightGone()
                titleModel.toggleSecondaryRightGone()
                titleModel.markDirty()
            }
            // Kind 19 handles only MUTE and ARCHIVE for a single conversation in the list, and any
            // other option string is ignored; the mute callback captures both the conversation and
            // the list fragment.
            19 -> {
                val optionSelected = value as String
                val conversation = target as Conversation
                val fragment = arg as ConversationListFragment
                when (optionSelected) {
                    "MUTE" -> {
                        conversation.toggleMute(fragment, DispatchCallback(conversation, fragment, 26))
                    }
                    "ARCHIVE" -> {
                        conversation.archive(fragment, ConversationDispatchCallback(conversation, 2))
                    }
                }
            }
            // Kind 20 treats an id of -1 as meaning that no conversation exists yet. An existing
            // conversation is opened in a coroutine tied to the fragment's lifecycle; otherwise a
            // partial conversation is built from the selected avatars plus the current user, and
            // the pair detail screen is launched with it.
            20 -> {
                val conversationData = value as ConversationData
                val fragment = target as ConversationMemberFragment
                val avatars = arg as MutableList<Avatar>
                if (conversationData.id != -1L)
                    fragment.lifecycleScope.launch { fragment.openConversation(conversationData) }
                else {
                    // The list captured in arg is changed in place: with two selected avatars,
                    // appending the current user gives three, so memberCount becomes 3 and users
                    // holds three persons.
                    avatars.add(Avatar.createForPerson(User.current().toPersonThin()))
                    conversationData.memberCount = avatars.size

                    val messageUsers = arrayListOf<PersonThinData>()
                    avatars.forEach {
                        messageUsers.add(it.getPerson())
                    }
                    conversationData.users = messageUsers

                    PairConversationDetailFragment.launchForPartialConversation(conversationData)
                }
            }
            21 -> {
                // The pagination result is destructured by position into prependData, direction
                // and itemCount, so those names depend on PaginationResult's component order.
                val (prependData, direction, itemCount) = value as PaginationResult
                val fragment = target as LegacyBaseConversationDetailFragment
                val componentAdapter = arg as ComponentAdapter<*, *, *>
                // On the first load only, the flag is cleared, the list scrolls to itemCount + 1
                // (for example position 21 when 20 items arrived), messages are marked read if the
                // fragment allows it, and the whole adapter is refreshed.
                if (fragment.isFirstLoad) {
                    fragment.isFirstLoad = false

                    fragment.recyclerComponent.getRecycler().scrollToPosition(itemCount + 1)

                    if (fragment.shouldMarkMessagesRead()) {
                        fragment.conversation.markRead(fragment)
                    }

                    componentAdapter.notifyDataSetChanged()
                } else if (prependData) {
                    componentAdapter.notifyDataSetChanged()
                } else {
                    when (direction) {
                        // When there are no more previous pages, the row at index 0 is removed
                        // before the new rows are inserted at the top; for example, itemCount 15
                        // inserts positions 0 through 14, and an itemCount of 0 inserts nothing.
                        ComponentAdapter.PaginationDirection.BACKWARDS -> {
                            if (!fragment.conversation.previousPageLoadStrategy.hasMore) {
                                fragment.adapter.notifyItemRemoved(0)
                            }

                            if (itemCount > 0) {
                                fragment.adapter.notifyItemRangeInserted(0, itemCount)
                            }
                        }
                        // When there are no more next pages, the row just after the last data item
                        // is removed; inserts then start at lastDataItemIndex - itemCount + 1, so
                        // a last index of 49 with 10 items inserts positions 40 through 49. These
                        // paths notify fragment.adapter rather than the adapter captured in arg.
                        ComponentAdapter.PaginationDirection.FORWARD -> {
                            if (!fragment.conversation.nextPageLoadStrategy.hasMore) {
                                fragment.adapter.notifyItemRemoved(fragment.adapter.getLastDataItemIndex() + 1)
                            }

                            if (itemCount > 0) {
                                fragment.adapter.notifyItemRangeInserted(
                                        fragment.adapter.getLastDataItemIndex() - itemCount + 1, itemCount)
                            }
                        }
                    }
                }

            }
            // Kind 22 mirrors kind 17 for the legacy fragment, but it takes the id from the
            // conversation itself, accepts a ConversationOptionConsumer, and has no thread branch,
            // so thread conversations show no menu here.
            22 -> {
                val fragment = target as LegacyBaseConversationDetailFragment
                val onOptionSelected = arg as ConversationOptionConsumer
                if (fragment.conversation.isSingleUser()) {
                    val pairedMember = fragment.conversation.getPairedMember()
                    if (pairedMember != null) {
                        DialogUtil.showPairConversationMoreMenu(
                                Person.create(pairedMember),
                                fragment.conversation.id,
                                fragment.conversation.isMuted(),
                                onOptionSelected
                        )
                    }
                } else if (fragment.conversation.isGroupChat) {
                    DialogUtil.showGroupConversationMoreMenu(
                            fragment.conversation.id,
                            fragment.conversation.isMuted(),
                            onOptionSelected
                    )
                } else if (fragment.conversation.isAllMemberChat) {
                    DialogUtil.showAllMemberChatConversationMoreMenu(
                            fragment.conversation.id,
                            fragment.conversation.isMuted(),
                            onOptionSelected
                    )
                }
            }
            // Kind 23 records the time of the latest scroll in milliseconds since the epoch and
            // hides the keyboard using the recycler's root view.
            23 -> {
                val fragment = target as LegacyBaseConversationDetailFragment
                val recyclerComponent = arg as RecyclerComponent
                fragment.lastScrollTimestamp = System.currentTimeMillis()
                AppUtil.hideKeyboard(recyclerComponent.rootView)
            }
            // Kind 24 ignores value; it replaces the button text with the error string resource,
            // marks the model dirty, and then runs the non-null onError action.
            24 -> {
                val buttonModel = target as ButtonModel
                val onError = arg as MNAction
                buttonModel.setButtonText(MNString.fromStringRes(R.string.error_occurred))
                buttonModel.markDirty()
                onError.run()
            }
            // Kind 25 shows the command error, ends the feed refresh, and then runs the non-null
            // completion action, in that order.
            25 -> {
                val error = value as CommandError
                val fragment = target as BaseFeedFragment
                val onComplete = arg as MNAction
                DialogUtil.showError(error)
                fragment.onRefreshComplete()
                onComplete.run()
            }
            // Kind 26 clears the loading flag and runs the optional onError action before the
            // error dialog is shown, which is the reverse of kind 25's order.
            26 -> {
                val error = value as CommandError
                val fragment = target as PostDetailFragment
                val onError = arg as MNAction?
                fragment.isLoading = false
                MNCallback.safeInvoke(onError)
                DialogUtil.showError(error)
            }
            // Kind 27 ignores value; it logs the comment id and opens a reply to that comment.
            27 -> {
                val commentModel = target as CommentModel
                val fragment = arg as PostDetailFragment
                Timber.d("Comment [${commentModel.comment.id}] Reply Button Clicked")
                fragment.replyToComment(commentModel.comment)
            }
            // Kind 28 shows the join dialog with an empty action when the user is not a member of
            // the post's owning space, and casts arg only on the member path; members reply to the
            // target comment when there is one, and otherwise to the post itself.
            28 -> {
                val fragment = target as PostDetailFragment
                if (!fragment.currentPost().owningSpaceTag.isMember) {
                    DialogUtil.showJoinOwningSpaceDialog(fragment.currentPost().owningSpaceTag, RxUtil.getEmptyAction())
                } else {
                    val replyItem = arg as CommentReplyItem
                    if (replyItem.hasTargetComment) {
                        Timber.d("Comment Reply for Thread ${replyItem.targetCommentId} Clicked")
                        fragment.replyToComment(replyItem.targetComment)
                    } else {
                        Timber.d("Comment Reply for Root Thread Clicked")
                        fragment.replyToPost()
                    }
                }
            }
            else -> {
                // The default branch acts only on true: it marks the fragment dismissed and runs
                // the optional onDismiss through a safe call, while false leaves everything
                // unchanged.
                val dismiss = value as Boolean
                val fragment = target as PostFragment
                val onDismiss = arg as MNAction?
                if (dismiss) {
                    fragment.isDismissed = true
                    onDismiss?.run()
                }
            }
        }
    }
}
