/*
 * Adapts an MNAction to Runnable; run just calls the action's run.
 */
package coursework

import com.syrino.android.app.callbacks.MNAction

/** A course step handed on as a Runnable: running it runs [action]. */
class CourseworkRunnable(private val action: MNAction) : Runnable {
    override fun run() = action.run()
}
