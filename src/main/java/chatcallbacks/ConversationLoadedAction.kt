/*
 * An action that calls openChat on the live broadcast fragment each time it runs.
 */
package chatcallbacks

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.live.views.fragments.LiveBroadcastFragment

/** Runs once the broadcast's conversation is set on the screen: opens the chat. */
class ConversationLoadedAction(private val fragment: LiveBroadcastFragment) : MNAction {
    override fun runThrows() = fragment.openChat()
}
