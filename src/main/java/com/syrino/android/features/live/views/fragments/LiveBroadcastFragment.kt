package com.syrino.android.features.live.views.fragments

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.ui.fragments.MBFragment

/** The screen of a live broadcast; its chat opens once the broadcast's conversation has loaded. */
class LiveBroadcastFragment : MBFragment() {
    private var loadedConversation: Conversation? = null

    var isChatOpen = false
        private set

    /** Leaves the broadcast: the screen goes off the stack. */
    val exitAction = MNAction { leave() }

    fun setConversation(conversation: Conversation) {
        loadedConversation = conversation
    }

    /** The chat opens only when there is a conversation to show. */
    fun openChat() {
        isChatOpen = loadedConversation != null
    }

    fun leave() {
        if (FragmentNavigator.getCurrentFragment() === this) FragmentNavigator.handleBackPressed()
    }
}
