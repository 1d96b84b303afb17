package actions

import androidx.fragment.app.Fragment
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import java.io.Serializable

/** Answers to permission requests, chosen by [i]. 18: [onGranted] runs when granted while [host] is on screen, else [onDenied]. */
class PermissionRequestAction(
    @JvmField val host: Fragment, @JvmField val onDenied: MNAction, @JvmField val i: Int, @JvmField val onGranted: MNAction
) : MNConsumer<Boolean>, Serializable {
    override fun acceptThrows(value: Boolean) {
        when (i) {
            18 -> if (value && host.isAdded) onGranted.run() else onDenied.run()
        }
    }
}
