/*
 * When run, sets the accordion host model's expanded flag; running it again leaves it true.
 */
package accordion

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.ui.components.AccordionHostComponent

/** Runs when an accordion has opened: marks it expanded. */
class ExpandCallback(val host: AccordionHostComponent) : MNAction {
    override fun runThrows() {
        host.model.isExpanded = true
    }
}
