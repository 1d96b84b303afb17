/*
 * Opens a conversation from raw data by wrapping it with Conversation.create and showing a
 * BaseConversationDetailFragment for it.
 */
package com.syrino.android.features.chat.fragments

import com.syrino.android.data.json.chat.ConversationData
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.ui.fragments.MBFragment

class ConversationMemberFragment : MBFragment() {
    fun openConversation(data: ConversationData) = BaseConversationDetailFragment.create(Conversation.create(data)).show()
}
