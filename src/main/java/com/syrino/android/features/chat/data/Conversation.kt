/*
 * A chat conversation that keeps its loaded messages in items, oldest first, and pages them
 * through GetMessagesUseCaseImpl by id cursors in both directions. Its server state lives in data,
 * which the update calls and onConversationFetched replace wholesale, so kind, mute state and
 * users reflect the last response. Per-member private-chat flags are kept only in memory.
 */
package com.syrino.android.features.chat.data

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.contracts.PageLoadResult
import com.syrino.android.data.contracts.PageLoadStrategy
import com.syrino.android.data.json.MemberData
import com.syrino.android.data.json.chat.ChatMessageData
import com.syrino.android.data.json.chat.ConversationData
import com.syrino.android.data.models.User
import com.syrino.android.data.models.generic.ListIndexablePageableModel
import com.syrino.android.features.chat.services.ChatMessagesServiceImpl
import com.syrino.android.features.chat.services.ConversationStarterServiceImpl
import com.syrino.android.features.chat.usecases.GetConversationStarterUseCaseImpl
import com.syrino.android.features.chat.usecases.GetMessagesUseCaseImpl
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.presenters.utils.SubscriptionHandler

class Conversation private constructor(var data: ConversationData, private val getMessages: GetMessagesUseCaseImpl, val getStarter: GetConversationStarterUseCaseImpl) :
    ListIndexablePageableModel<ChatMessageData>() {
    val id get() = data.id
    var goToMessageData: GoToMessageData? = null
    val isGroupChat get() = data.kind == "group"
    val isAllMemberChat get() = data.kind == "all_members"
    val isThread get() = data.kind == "thread"

    /** The member who began the thread, whose private chat the thread's composer follows. */
    val rootUserId get() = data.rootUserId
    /**
     * User ids whose private chat is off; it is a set, so repeated events for one id change
     * nothing.
     */
    private val privateChatOff = mutableSetOf<Long>()
    val isPrivateChatDisabledInRoot get() = rootUserId in privateChatOff

    /**
     * Enabling removes the id and disabling adds it; the result says whether the set changed.
     */
    fun updatePrivateChatUserFlag(userId: Long, enabled: Boolean) = if (enabled) privateChatOff.remove(userId) else privateChatOff.add(userId)

    fun isSingleUser() = data.kind == "pair"
    fun isMuted() = data.muted
    /**
     * Returns the first user who isn't the current user, as MemberData, or null in a chat holding
     * only the current user.
     */
    fun getPairedMember() = data.users.firstOrNull { it.id != User.current().id }?.let { MemberData(it.id, it.fullName) }

    /**
     * Older pages use before=<first id>, or an empty cursor when nothing is loaded yet; a page [9,
     * 8, 7] is reversed and put in front of 10, giving 7, 8, 9, 10.
     */
    override val previousPageLoadStrategy = PageLoadStrategy { loadPage(items.firstOrNull()?.let { "before=${it.id}" }.orEmpty(), true) }
    /**
     * Newer pages start after the last loaded id, or at after=0 when nothing is loaded, and are
     * appended in the order received.
     */
    override val nextPageLoadStrategy = PageLoadStrategy { loadPage("after=${items.lastOrNull()?.id ?: 0}", false) }

    /**
     * Any exception from the fetch becomes Failure and leaves items untouched.
     */
    private suspend fun loadPage(cursor: String, older: Boolean) = runCatching { getMessages(id, cursor) }.fold({
        if (older) items.addAll(0, it.items.asReversed()) else items += it.items
        PageLoadResult.Success(it.size(), it.hasMore)
    }, { PageLoadResult.Failure })

    fun addMessage(message: ChatMessageData, isNew: Boolean) {
        // A new message is appended as it comes; otherwise every item with the same id is swapped
        // for it, and an unknown id changes nothing.
        if (isNew) items += message else items.replaceAll { if (it.id == message.id) message else it }
    }

    /**
     * Sends the opposite of the current mute state.
     */
    fun toggleMute(handler: SubscriptionHandler, onDone: MNAction) = update(handler, "muted", !isMuted(), onDone)
    fun archive(handler: SubscriptionHandler, onDone: MNAction) = update(handler, "archived", true, onDone)
    fun markRead(handler: SubscriptionHandler) = update(handler, "unread_count", 0, null)

    /**
     * Sends one key and value to conversations/<id>; on success the response replaces data before
     * onDone runs, and on error only a toast shows.
     */
    private fun update(handler: SubscriptionHandler, key: String, value: Any, onDone: MNAction?) =
        NetworkPresenter.call<ConversationData>(handler, "conversations/$id", ConversationData::class.java, { data = it; onDone?.run() }, ToastUtil::showError, mapOf(key to value))

    class GoToMessageData(val messageId: Long)

    companion object {
        @JvmStatic fun create(data: ConversationData, getMessages: GetMessagesUseCaseImpl, getStarter: GetConversationStarterUseCaseImpl) = Conversation(data, getMessages, getStarter)

        // Wires the default message and starter use cases to their service implementations.
        @JvmStatic fun create(data: ConversationData) = create(data, GetMessagesUseCaseImpl(ChatMessagesServiceImpl()), GetConversationStarterUseCaseImpl(ConversationStarterServiceImpl()))

        // Replaces data in place, so the consumer gets the same object with its loaded messages
        // kept.
        @JvmStatic fun onConversationFetched(conversation: Conversation, consumer: MNConsumer<Any?>, data: ConversationData) {
            conversation.data = data
            consumer.accept(conversation)
        }
    }
}
