/*
 * A process-wide, in-memory map of conversation data keyed by id. Storing data with an id already
 * held replaces the earlier entry, and looking up an unknown id gives null.
 */
package com.syrino.android.features.chat.data

import com.syrino.android.data.json.chat.ConversationData

/** The chat conversations the app knows, by id. */
object Conversations {
    private val stored = mutableMapOf<Long, ConversationData>()

    @JvmStatic fun storeConversations(data: ConversationData) {
        stored[data.id] = data
    }

    @JvmStatic fun registerConversation(conversation: Conversation) = storeConversations(conversation.data)

    @JvmStatic fun getConversation(id: Long): ConversationData? = stored[id]
}
