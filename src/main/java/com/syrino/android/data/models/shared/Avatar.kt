package com.syrino.android.data.models.shared

import com.syrino.android.data.json.MemberData

class Avatar(val id: Long, val name: String) {
    var similarities: String? = null

    companion object {
        @JvmStatic fun createForPerson(member: MemberData) = Avatar(member.id, member.name)
    }
}
