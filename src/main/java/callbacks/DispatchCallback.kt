/*
 * Reports a saved mute by kind: kind 25 sets the title component's text and redraws it, and any
 * other kind shows a toast; both pick the muted or unmuted string.
 */
package callbacks

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.chat.fragments.BaseConversationDetailFragment
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.components.headers.TitleComponent

/** A mute is saved: 25 shows it in the conversation's title, 26 tells it over the list. */
class DispatchCallback(private val target: Any, private val arg: Any, private val kind: Int) : MNAction {
    override fun runThrows() = when (kind) {
        25 -> (arg as TitleComponent).run {
            // The lambda passed with the title calls FragmentNavigator.handleBackPressed when
            // invoked.
            model.setTitle(muteText((target as BaseConversationDetailFragment).conversation)) { FragmentNavigator.handleBackPressed() }
            renderAndPopulate()
        }
        else -> ToastUtil.showDefault(muteText(target as Conversation))
    }

    /**
     * Reads the conversation's mute state at call time, so this must run after the mute has been
     * applied to it.
     */
    private fun muteText(conversation: Conversation) = if (conversation.isMuted()) R.string.chat_muted else R.string.chat_unmuted
}
