/*
 * Builds and shows one-to-one conversation screens and holds a thread screen's composer views. The
 * companion wraps raw conversation data, including a partial conversation made for a single
 * member, into a fragment and shows it. It also copies count updates into the conversation's data.
 * In the thread screen, the disabled bar and the composer both read isPrivateChatDisabledInRoot,
 * each once when it is first used.
 */
package com.syrino.android.features.chat.fragments

import android.view.View
import com.syrino.android.data.json.MemberData
import com.syrino.android.data.json.PersonThinData
import com.syrino.android.data.json.chat.ConversationData
import com.syrino.android.features.chat.component.ComposerBarDisabledModel
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.content.shared.ComposerBarComponent
import com.syrino.android.features.content.shared.ComposerBarModel
import com.syrino.android.ui.components.ViewComponent
import com.syrino.android.ui.fragments.MBFragment

/** The private chat with one member. */
class PairConversationDetailFragment : LegacyBaseConversationDetailFragment() {
    companion object {
        @JvmStatic fun create(conversation: Conversation) = PairConversationDetailFragment().also { it.conversation = conversation }

        /**
         * Makes partial data with id -1, the member's name as title, type "pair" and the member as
         * the only person, then shows it.
         */
        fun launchForMember(member: MemberData) = launchForPartialConversation(ConversationData(-1, member.name, "pair", listOf(PersonThinData(member.id, member.name))))

        /**
         * A null count leaves memberCount unchanged; for example, 3 sets it to 3.
         */
        @JvmStatic fun onCountUpdated(fragment: PairConversationDetailFragment, count: Int?) = count?.let { fragment.conversation.data.memberCount = it }

        @JvmStatic fun launchForPartialConversation(data: ConversationData) = create(Conversation.create(data)).show()
    }
}

class ThreadConversationDetailFragment : MBFragment() {
    lateinit var conversation: Conversation
    /**
     * The flag is read once when this is first built, so later changes to conversation do not
     * update it.
     */
    val composerDisabledBar by lazy { ViewComponent(View(requireContext()), ComposerBarDisabledModel().apply { toggleVisible(conversation.isPrivateChatDisabledInRoot) }) }
    /**
     * This uses the same flag as the disabled bar: when it is true the composer is gone, and when
     * it is false it is shown.
     */
    val composer by lazy { ComposerBarComponent(requireContext(), ComposerBarModel().apply { isGone = conversation.isPrivateChatDisabledInRoot }) }
}
