/*
 * Adapts an MNAction to a Kotlin function type; invoke just calls run.
 */
package feed.actions

import com.syrino.android.app.callbacks.MNAction

/** A feed action handed on as a function: invoking it runs [action]. */
class FeedActionCallback(private val action: MNAction) : () -> Unit {
    override fun invoke() = action.run()
}
