package app.chat

import com.syrino.android.features.chat.api.events.PrivateChatEvent
import com.syrino.android.features.chat.realtime.PrivateChatToggleEvent
import kotlinx.coroutines.CoroutineScope

/** Sends a private chat event through the message bus of its toggle event. */
class PrivateChatEventSender(
    private val toggleEvent: PrivateChatToggleEvent,
    private val chatEvent: PrivateChatEvent
){
    /** Sends the chat event on the toggle event's message bus. */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Each call sends the same chat event instance, so invoking this twice puts it on the bus
        // twice.
        toggleEvent.bus.send(chatEvent)
    }
}
