/*
 * Runs one of two fragment actions chosen by which; any value other than LEAVE opens the chat, so
 * an unknown value acts like OPEN_CHAT.
 */
package livecallbacks

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.live.views.fragments.LiveBroadcastFragment

/** One of the live broadcast screen's actions: [LEAVE] takes the screen away, [OPEN_CHAT] opens its chat. */
class BroadcastAction(private val fragment: LiveBroadcastFragment, private val which: Int) : MNAction {
    override fun runThrows() = when (which) {
        LEAVE -> fragment.leave()
        else -> fragment.openChat()
    }

    companion object {
        const val LEAVE = 0
        const val OPEN_CHAT = 1
    }
}
