package com.syrino.android.data.json

/** The few fields of a member that lists carry. */
class PersonThinData(val id: Long = 0, val fullName: String = "", val avatarUrl: String = "")
