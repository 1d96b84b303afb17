package app.invite.handlers

import actions.PermissionRequestAction
import com.syrino.android.app.analytics.legacy.LegacyAnalytics
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.features.invite.screens.InviteFragment
import com.syrino.android.presenters.permission.DevicePermissionHandler
import java.io.Serializable
import lambdas.IndexedAction

/**
 * Single class for actions of [InviteFragment], chosen by [i].
 * = 0 -> asks for the contacts permission before going on
 * else -> sends the "shared from invite screen" analytics event
 */
class InviteShareAction(@JvmField val f: InviteFragment, @JvmField val i: Int) : MNAction,
 Serializable {
	@Throws(Throwable::class)
	override fun runThrows() {
		// Any index other than 0 takes the analytics branch, not just 1.
		when(i) {
			0 -> {
				val callback = InviteFragmentAction(f, 1)
				val fallback = IndexedAction(29)
				// This path only requests the contacts permission and sends no analytics. Both
				// actions go with the request; a separate InviteFragmentAction, not this class, is
				// passed as the callback.
				DevicePermissionHandler.handlePermission(
					PermissionRequestAction(f, fallback, 18, callback),
					DevicePermissionHandler.Permission.CONTACTS
				)
			}
			else -> LegacyAnalytics.sendSharedEvent(
				"shared from invite screen", "create", "space", f.spaceId.toString(),
				"referral link", Network.current().id
			)
		}
	}
}
