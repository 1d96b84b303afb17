package com.syrino.android.data.json

/** A member as member lists carry them. */
class MemberData(@JvmField val id: Long = 0, val name: String = "")
