/*
 * Adds each received payload's message data to the bound conversation, passing on the payload's
 * isNewMessage flag.
 */
package conversations

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.chat.data.ChatMessagePayload
import com.syrino.android.features.chat.data.Conversation

class MessagePayloadConsumer(private val conversation: Conversation) : MNConsumer<ChatMessagePayload> {
    override fun acceptThrows(value: ChatMessagePayload) = conversation.addMessage(value.messageData, value.isNewMessage)
}
