/*
 * A serializable action holding four untyped slots that it casts by position according to code
 * when run. Codes 5 and 6 open a landing or a space on a MainContainerFragment; any other code
 * does nothing. A slot of the wrong type throws ClassCastException only when run.
 */
package deferred

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.navigation.bottom.containers.MainContainerFragment
import com.syrino.android.app.navigation.data.StickyNavigationDestination
import com.syrino.android.app.network.CommandError
import java.io.Serializable
import timber.log.Timber

/** An action bound to the values it was built with; [code] picks the work. */
class BoundRunnable(val code: Int, val first: Any?, val second: Any?, val third: Any?, val fourth: Any?) : MNAction, Serializable {
    @Suppress("UNCHECKED_CAST")
    override fun runThrows() {
        // Slots are cast only in the chosen branch, so unused ones may hold null; code 6 throws if
        // spaceId is null.
        when (code) {
            // The network has loaded: the default landing opens; fourth is the failure handler the load had.
            5 -> {
                Timber.d("Opening the default landing of network %d", (first as Network).id)
                (second as MainContainerFragment).openDefaultLanding(third as MNAction)
            }
            // The network has loaded: the sticky flex space opens, and a failed space load goes to fourth.
            6 -> (first as MainContainerFragment).openSpace(
                (second as StickyNavigationDestination).spaceId!!, third as MNAction, fourth as MNConsumer<in CommandError>
            )
        }
    }
}
