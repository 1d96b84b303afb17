/*
 * Holds the member a row shows, an optional space id, a navigation callback and whether the row is
 * expanded.
 */
package com.syrino.android.features.content.shared

import com.syrino.android.data.json.MemberData

/** A member's row; once [expanded], a tap opens their profile. */
class MemberListModel(var member: MemberData, val spaceIdContext: Long? = null, var onMemberNavigationListener: (() -> Unit)? = null) {
    var expanded = false

    fun isExpanded() = expanded
}
