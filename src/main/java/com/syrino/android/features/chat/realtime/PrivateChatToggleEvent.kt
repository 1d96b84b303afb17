/*
 * Each event owns an unbounded channel, so sending never suspends and events queue up until a
 * receiver reads them.
 */
package com.syrino.android.features.chat.realtime

import com.syrino.android.features.chat.api.events.PrivateChatEvent
import kotlinx.coroutines.channels.Channel

/** Private chat being switched on or off; its bus carries the chat events that follow from it. */
class PrivateChatToggleEvent {
    val bus = Channel<PrivateChatEvent>(Channel.UNLIMITED)
}
