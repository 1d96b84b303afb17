package com.syrino.android.data.json.chat

import com.syrino.android.data.json.PersonThinData

/** A chat conversation as the API sends it; [kind]: "pair", "group", "all_members" or "thread"; [id] -1: not started yet. */
class ConversationData(
    val id: Long = 0, val title: String = "", val kind: String = "", var users: List<PersonThinData> = emptyList(),
    var memberCount: Int = 0, val muted: Boolean = false, val unreadCount: Int = 0, val rootUserId: Long = 0
)
