package com.syrino.android.data.json

import com.syrino.android.data.models.User

class CheerData(var id: Long = 0, var createdAt: Long = 0, val user: MemberData = MemberData()) {
    val isCurrentUserCheer get() = user.id == User.current().id
}
