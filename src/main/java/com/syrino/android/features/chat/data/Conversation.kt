package com.syrino.android.features.chat.data

/** A chat conversation the app has loaded; [rootUserId] began the thread. */
class Conversation(val id: Long, val title: String, val rootUserId: Long = 0) {
    private val privateChatOff = mutableSetOf<Long>()

    val isPrivateChatDisabledInRoot get() = rootUserId in privateChatOff

    fun updatePrivateChatUserFlag(userId: Long, enabled: Boolean) = if (enabled) privateChatOff.remove(userId) else privateChatOff.add(userId)
}
