package conversations

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.chat.data.Conversations
import com.syrino.android.models.utils.ToastUtil

/** 2: [conversation] was archived. */
class ConversationDispatchCallback(private val conversation: Conversation, private val kind: Int) : MNAction {
    override fun runThrows() {
        if (kind == 2) ToastUtil.showDefault(R.string.chat_archived).also { Conversations.registerConversation(conversation) }
    }
}
