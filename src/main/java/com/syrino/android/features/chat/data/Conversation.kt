package com.syrino.android.features.chat.data

/** A chat conversation the app has loaded. */
class Conversation(val id: Long, val title: String)
