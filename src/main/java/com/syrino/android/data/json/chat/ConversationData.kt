package com.syrino.android.data.json.chat

import com.syrino.android.data.json.PersonThinData

/** A chat conversation as the API sends it; [kind] is "pair", "group", "all_members" or "thread". An [id] of -1 is one not started yet. */
class ConversationData(
    val id: Long = 0, val title: String = "", val kind: String = "", var users: List<PersonThinData> = emptyList(),
    var memberCount: Int = 0, val muted: Boolean = false, val unreadCount: Int = 0
)
