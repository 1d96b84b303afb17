/*
 * Two callbacks keyed by an int: one sends a permission answer to a granted or a denied action,
 * the other ends a live broadcast.
 */
package actions

import androidx.fragment.app.Fragment
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.live.views.fragments.LiveBroadcastFragment

/** Permission answers, chosen by [i]. 18: [onGranted] when granted while [host] shows, else [onDenied]. */
class PermissionRequestAction(val host: Fragment, val onDenied: MNAction, val i: Int, val onGranted: MNAction) : MNConsumer<Boolean> {
    override fun acceptThrows(value: Boolean) {
        when (i) {
            // The isAdded check sends a grant that arrives after the fragment has left to
            // onDenied, so onGranted only runs while the fragment is attached; other values of i
            // do nothing.
            18 -> if (value && host.isAdded) onGranted.run() else onDenied.run()
        }
    }
}

/** 17 ends the broadcast. */
class TargetAction(val target: LiveBroadcastFragment, val i: Int) : MNAction {
    override fun runThrows() {
        // Any other value of i does nothing.
        if (i == 17) target.end()
    }
}
