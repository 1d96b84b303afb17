package com.syrino.android.data.json

/** A link a member shows on their profile. */
class PersonalLinkData(val id: Long = 0, val url: String = "")
