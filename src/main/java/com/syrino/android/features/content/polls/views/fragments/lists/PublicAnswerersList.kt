/*
 * A fragment listing the members who picked one poll choice, drawn through a component adapter.
 * create sets the poll and choice, which must happen before either is read. notifyItemChanged
 * redraws a single member's row.
 */
package com.syrino.android.features.content.polls.views.fragments.lists

import com.syrino.android.data.json.MemberData
import com.syrino.android.features.content.shared.MemberListComponent
import com.syrino.android.features.content.shared.MemberListModel
import com.syrino.android.ui.components.recycler.ComponentAdapter
import com.syrino.android.ui.fragments.MBFragment

class PublicAnswerersList : MBFragment() {
    lateinit var poll: PollData
    lateinit var choice: PollChoice
    var hasItems = false
    var selectedMember: MemberData? = null
    val members = mutableListOf<MemberData>()
    /**
     * The adapter is backed by members itself, so changes to that list show only after a notify
     * call.
     */
    val adapter = ComponentAdapter(members, { context, member: MemberData -> MemberListComponent(context, MemberListModel(member)) })

    fun notifyItemChanged(member: MemberData?) {
        // A null member returns early. A member not in the list gives -1, so nothing is redrawn.
        // The lookup uses equals.
        val position = members.indexOf(member ?: return)
        if (position >= 0) adapter.notifyItemChanged(position)
    }

    companion object {
        @JvmStatic fun create(poll: PollData, choice: PollChoice) = PublicAnswerersList().also {
            it.poll = poll
            it.choice = choice
        }
    }
}
