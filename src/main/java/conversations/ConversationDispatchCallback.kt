/*
 * When run, registers the conversation with Conversations only if kind is 2; any other kind makes
 * it do nothing.
 */
package conversations

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.chat.data.Conversations

class ConversationDispatchCallback(private val conversation: Conversation, private val kind: Int) : MNAction {
    override fun runThrows() {
        if (kind == 2) Conversations.registerConversation(conversation)
    }
}
