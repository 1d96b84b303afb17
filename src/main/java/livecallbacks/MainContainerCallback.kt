/*
 * For code 28 only, asks the current main container to open its default landing with no
 * completion; with no instance or another code it does nothing.
 */
package livecallbacks

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.navigation.bottom.containers.MainContainerFragment
import java.io.Serializable

/** An action on the main container on screen, chosen by [code]. */
class MainContainerCallback(val code: Int) : MNAction, Serializable {
    override fun runThrows() {
        // 28 follows the greeting shown after a landing failed to load: the tab gets the default landing.
        if (code == 28) MainContainerFragment.instance?.openDefaultLanding(null)
    }
}
