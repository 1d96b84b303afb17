package com.syrino.android.features.chat.api.events

/** A member switched whether they take private chats. */
class ToggleMemberPrivateChatEvent(val userId: Long, val memberPrivateChatEnabled: Boolean) : PrivateChatEvent
