package actions

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.live.views.fragments.LiveBroadcastFragment

/** An action on [target] that [caseIndex] selects: 17 ends the broadcast. */
class TargetAction(private val target: LiveBroadcastFragment, private val caseIndex: Int) : MNAction {
    override fun runThrows() {
        if (caseIndex == 17) target.end()
    }
}
