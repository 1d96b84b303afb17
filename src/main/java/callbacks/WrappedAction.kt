/*
 * Runs the wrapped action only when i is 17; otherwise it does nothing.
 */
package callbacks

import com.syrino.android.app.callbacks.MNAction

/** 17 runs [action] as it is. */
class WrappedAction(val i: Int, val action: MNAction) : MNAction {
    override fun runThrows() {
        if (i == 17) action.run()
    }
}
