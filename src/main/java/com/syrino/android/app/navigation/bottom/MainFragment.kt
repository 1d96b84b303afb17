package com.syrino.android.app.navigation.bottom

import android.widget.Toast
import com.syrino.android.R
import com.syrino.android.data.json.chat.ConversationData
import com.syrino.android.ui.fragments.MBFragment

/** The main screen at the root of the container. */
class MainFragment : MBFragment() {
    /** Tells of a new message in a chat while the main screen shows. */
    fun handleShowChatToast(conversation: ConversationData) {
        Toast.makeText(requireContext(), getString(R.string.new_chat_message, conversation.title), Toast.LENGTH_SHORT).show()
    }
}
