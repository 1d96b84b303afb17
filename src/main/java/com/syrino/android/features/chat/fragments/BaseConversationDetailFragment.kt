/*
 * A detail fragment whose conversation is set by create. viewModel is built lazily from
 * conversation.id, so reading it before conversation is assigned throws.
 */
package com.syrino.android.features.chat.fragments

import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.ui.fragments.MBFragment

open class BaseConversationDetailFragment : MBFragment() {
    lateinit var conversation: Conversation
    val viewModel by lazy { ViewModel(conversation.id) }

    class ViewModel(val conversationId: Long)

    companion object {
        @JvmStatic fun create(conversation: Conversation) = BaseConversationDetailFragment().also { it.conversation = conversation }
    }
}
