/*
 * Two private-chat events: one carries a member's id with that member's flag, the other a single
 * flag with no member.
 */
package com.syrino.android.features.chat.api.events

class ToggleMemberPrivateChatEvent(val userId: Long, val memberPrivateChatEnabled: Boolean) : PrivateChatEvent

class TogglePrivateChatEvent(val privateChatEnabled: Boolean) : PrivateChatEvent
