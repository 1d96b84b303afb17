/*
 * Wraps an MNAction so a caller can run it through perform.
 */
package runner

import com.syrino.android.app.callbacks.MNAction

class ActionRunnable(private val action: MNAction) {
    fun perform() = action.run()
}
