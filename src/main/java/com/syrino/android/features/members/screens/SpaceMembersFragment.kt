/*
 * Records which list, members or hosts, is chosen; it starts on members, and switchToTab only
 * stores the choice.
 */
package com.syrino.android.features.members.screens

import com.syrino.android.ui.fragments.MBFragment

class SpaceMembersFragment : MBFragment() {
    enum class MemberListType { MEMBERS, HOSTS }

    var tab = MemberListType.MEMBERS

    fun switchToTab(type: MemberListType) {
        tab = type
    }
}
