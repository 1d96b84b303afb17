package com.syrino.android.features.live.views.fragments

import chatcallbacks.ConversationLoadedAction
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.media.DispatchConsumer
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.fragments.MBFragment

/** The screen of a live broadcast; its chat opens once the broadcast's conversation has loaded. */
class LiveBroadcastFragment : MBFragment() {
    private var loadedConversation: Conversation? = null
    val conversation get() = loadedConversation

    var isChatOpen = false
        private set

    /** Leaves the broadcast: the screen goes off the stack. */
    val exitAction = MNAction { leave() }

    fun setConversation(conversation: Conversation) {
        loadedConversation = conversation
    }

    /** Loads the conversation of the live space [liveSpaceId], then opens the chat. */
    fun loadConversation(liveSpaceId: Long) = NetworkPresenter.getLiveConversation(this, liveSpaceId,
        { data -> DispatchConsumer(this, ConversationLoadedAction(this), 15).accept(Conversation.create(data)) },
        { ToastUtil.showError(it) })

    /** The chat opens only when there is a conversation to show. */
    fun openChat() {
        isChatOpen = loadedConversation != null
    }

    fun leave() {
        if (FragmentNavigator.getCurrentFragment() === this) FragmentNavigator.handleBackPressed()
    }
}
