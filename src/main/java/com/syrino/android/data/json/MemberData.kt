package com.syrino.android.data.json

/** A member in a list. */
class MemberData(@JvmField val id: Long = 0, val name: String = "", val privateChatEnabled: Boolean = false)
