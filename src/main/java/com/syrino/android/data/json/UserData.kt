package com.syrino.android.data.json

/** The signed-in member as the API sends them after a change to their account (a join, a sign-in). */
class UserData(val id: Long = 0, val name: String = "", val newUserToken: String = "")
