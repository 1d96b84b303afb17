package com.syrino.android.features.chat.fragments

import android.view.View
import androidx.core.os.bundleOf
import com.syrino.android.data.json.MemberData
import com.syrino.android.features.chat.component.ComposerBarDisabledModel
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.content.shared.ComposerBarComponent
import com.syrino.android.features.content.shared.ComposerBarModel
import com.syrino.android.ui.components.ViewComponent
import com.syrino.android.ui.fragments.MBFragment

/** The private chat with one member. */
class PairConversationDetailFragment : MBFragment() {
    companion object {
        fun launchForMember(member: MemberData) = PairConversationDetailFragment().apply { arguments = bundleOf("memberId" to member.id) }.show()
    }
}

class ThreadConversationDetailFragment : MBFragment() {
    lateinit var conversation: Conversation
    val composerDisabledBar by lazy { ViewComponent(View(requireContext()), ComposerBarDisabledModel().apply { toggleVisible(conversation.isPrivateChatDisabledInRoot) }) }
    val composer by lazy { ComposerBarComponent(requireContext(), ComposerBarModel().apply { isGone = conversation.isPrivateChatDisabledInRoot }) }
}
