/*
 * When run, sets the legacy button's model idle, whatever the selector holds.
 */
package app.callbacks

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.ui.components.LegacyButtonComponent

class BusyClearAction(private val component: LegacyButtonComponent, private val selector: Int) : MNAction {
    override fun runThrows() = component.model.markIdle()
}
