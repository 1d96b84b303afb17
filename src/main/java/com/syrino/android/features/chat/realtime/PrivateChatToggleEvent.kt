package com.syrino.android.features.chat.realtime

import com.syrino.android.features.chat.api.events.PrivateChatEvent
import com.syrino.android.features.chat.fragments.ChatFragmentLambda
import java.lang.ref.WeakReference
import kotlinx.coroutines.channels.Channel

/** Private chat being switched on or off; its bus carries the chat events that follow from it. */
class PrivateChatToggleEvent {
    val bus = Channel<PrivateChatEvent>(Channel.UNLIMITED)

    companion object {
        private val listeners = mutableListOf<WeakReference<(PrivateChatEvent) -> Any?>>()

        /** Held weakly: the listener's owner keeps it for as long as it listens. */
        fun listen(listener: (PrivateChatEvent) -> Any?) {
            listeners.removeAll { ChatFragmentLambda(null, 7)(it) == true }
            listeners += WeakReference(listener)
        }

        fun post(event: PrivateChatEvent) = listeners.mapNotNull { it.get() }.forEach { it(event) }
    }
}
