/*
 * When run, marks space as a member on that same object, then hands it with 4 to a
 * CallbackDispatcher bound to liveSpace.
 */
package mn.livespaces

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.spaces.api.LiveSpace
import com.syrino.android.app.models.spaces.api.OwnableSpace
import mn.callbacks.CallbackDispatcher

/** Once [space] is joined, enters [liveSpace] again. */
class JoinSpaceCallback(val liveSpace: LiveSpace, val space: OwnableSpace, val kind: Int) : MNAction {
    override fun runThrows() = CallbackDispatcher(liveSpace, 4).accept(space.apply { isMember = true })
}
