/*
 * Invoking it passes the id and cursor straight to ChatMessagesServiceImpl.getMessages and returns
 * that result unchanged.
 */
package com.syrino.android.features.chat.usecases

import com.syrino.android.features.chat.services.ChatMessagesServiceImpl

/** A page of messages: [cursor] is "before=id", "after=id", or empty for the newest. */
class GetMessagesUseCaseImpl(private val service: ChatMessagesServiceImpl) {
    suspend operator fun invoke(id: Long, cursor: String) = service.getMessages(id, cursor)
}
