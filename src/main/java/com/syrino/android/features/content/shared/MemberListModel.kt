package com.syrino.android.features.content.shared

import com.syrino.android.data.json.MemberData

/** A member's row; [spaceIdContext] is the space the list belongs to, if any. */
class MemberListModel(
    var member: MemberData,
    val spaceIdContext: Long? = null,
    var onMemberNavigationListener: (() -> Unit)? = null
) {
    /** True once the row has loaded the member's details: a tap on the member then opens their profile. */
    var expanded = false

    fun isExpanded() = expanded
}
