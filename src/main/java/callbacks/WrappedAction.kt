package callbacks

import com.syrino.android.app.callbacks.MNAction

/** Runs [action] as [caseIndex] says: 17 runs it as it is. */
class WrappedAction(private val caseIndex: Int, private val action: MNAction) : MNAction {
    override fun runThrows() {
        if (caseIndex == 17) action.run()
    }
}
