/*
 * An action that turns off the recycler's refreshing state each time it runs, whatever selector
 * holds.
 */
package app.recycler

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.ui.components.recycler.RecyclerComponent

/** Runs when a list's refresh finished: the refresh spinner goes. [selector] names the caller. */
class RecyclerRefreshAction(private val component: RecyclerComponent, private val selector: Int) : MNAction {
    override fun runThrows() = component.toggleRecyclerRefreshing(false)
}
