package com.syrino.android.features.chat.api.events

/** A realtime event about a private chat. */
interface PrivateChatEvent
