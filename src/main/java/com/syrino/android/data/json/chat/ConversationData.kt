package com.syrino.android.data.json.chat

/** A chat conversation as the API sends it. */
class ConversationData(val id: Long = 0, val title: String = "")
