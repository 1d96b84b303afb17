package com.syrino.android.features.chat.data

import com.syrino.android.data.json.chat.ConversationData

/** A chat conversation the app has loaded. */
class Conversation(val id: Long, val title: String) {
    companion object {
        /** The conversation of [data], which is kept among the known ones. */
        @JvmStatic
        fun create(data: ConversationData): Conversation {
            Conversations.storeConversations(data)
            return Conversation(data.id, data.title)
        }
    }
}
