/*
 * An error consumer for recycler lists that resets the refresh state and then passes the error to
 * a ClickDispatcher of kind 19.
 */
package app.recycler

import app.actions.ClickDispatcher
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.components.recycler.RecyclerComponent

/** Runs when a list's refresh failed: the refresh spinner goes and the error shows. [selector] names the caller. */
class RecyclerErrorAction(private val component: RecyclerComponent, private val selector: Int) : MNConsumer<CommandError> {
    override fun acceptThrows(value: CommandError) {
        // The reset comes first, so the spinner is off even if the dispatch throws.
        component.toggleRecyclerRefreshing(false)
        ClickDispatcher(19).accept(value)
    }
}
