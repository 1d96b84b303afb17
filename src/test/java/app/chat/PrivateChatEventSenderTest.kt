/*
 * Checks that a PrivateChatEventSender, invoked with a coroutine scope, sends its event onto the
 * toggle's bus once per call. Two calls leave the same event twice and nothing else.
 */
package app.chat

import com.syrino.android.features.chat.api.events.PrivateChatEvent
import com.syrino.android.features.chat.realtime.PrivateChatToggleEvent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class PrivateChatEventSenderTest {
    @Test fun eachInvocationPutsTheEventOnTheBus() = runBlocking {
        val toggle = PrivateChatToggleEvent()
        val event = object : PrivateChatEvent {}
        val sender = PrivateChatEventSender(toggle, event)
        sender(this)
        sender(this)
        assertSame(event, toggle.bus.receive())
        assertSame(event, toggle.bus.receive())
        assertTrue(toggle.bus.isEmpty)
    }
}
