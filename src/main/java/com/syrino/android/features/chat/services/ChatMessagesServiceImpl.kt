/*
 * Fetches one page of a conversation's messages on the IO dispatcher and puts the cursor into the
 * query as is. For example, id 5 with "before=9" requests conversations/5/messages?before=9, and
 * an empty cursor leaves a bare trailing "?".
 */
package com.syrino.android.features.chat.services

import com.google.gson.reflect.TypeToken
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.chat.ChatMessageData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChatMessagesServiceImpl {
    suspend fun getMessages(id: Long, cursor: String) = withContext(Dispatchers.IO) {
        NetworkPresenter.fetch<ListData<ChatMessageData>>("conversations/$id/messages?$cursor", object : TypeToken<ListData<ChatMessageData>>() {}.type)
    }
}
