package com.syrino.android.features.chat.fragments

import androidx.core.os.bundleOf
import com.syrino.android.data.json.MemberData
import com.syrino.android.ui.fragments.MBFragment

/** The private chat with one member. */
class PairConversationDetailFragment : MBFragment() {
    companion object {
        fun launchForMember(member: MemberData) = PairConversationDetailFragment().apply { arguments = bundleOf("memberId" to member.id) }.show()
    }
}
