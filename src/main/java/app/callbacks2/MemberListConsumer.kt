/*
 * Handles results for a member list item, with type choosing the reaction and the expected payload
 * class. Types 0 and 1 take a CommandError, type 2 takes an AttributionModel from a tap, and any
 * other type takes a String and only re-renders. Each branch casts value first, so a payload of
 * the wrong class throws before any state changes.
 */
package app.callbacks2

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.navigation.commands.NavigateToProfile
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.models.User
import com.syrino.android.features.content.shared.AttributionModel
import com.syrino.android.features.content.shared.MemberListComponent
import com.syrino.android.utils.sendNavigationCommand
import java.io.Serializable
import timber.log.Timber

class MemberListConsumer(val component: MemberListComponent, val type: Int) : MNConsumer<Any>, Serializable {
  @Throws(Exception::class)
  override fun acceptThrows(value: Any) {
    // Types 0 and 1 handle a failed unfollow and follow: log it, undo the local change,
    // re-render, and clear the request flag.
    when (type) {
      0 -> {
        Timber.d((value as CommandError).message)
        // Type 0 passes true and type 1 passes false, so each branch reverses the direction its
        // own request had applied.
        User.current().toggleMemberFollow(component.model.member.id, true)
        component.renderAndPopulate()
        // The flag is cleared only after the re-render, so a new follow request is allowed once
        // the restored state is shown.
        component.followRequestInFlight = false
        return
      }
      1 -> {
        Timber.d((value as CommandError).message)
        User.current().toggleMemberFollow(component.model.member.id, false)
        component.renderAndPopulate()
        component.followRequestInFlight = false
        return
      }
      2 -> {
        value as AttributionModel
        // An expanded model opens the member's profile and then notifies the optional listener; a
        // collapsed one loads members instead of navigating.
        if (component.model.isExpanded()) {
          val member = component.model.member
          Timber.d("Launching Member Profile %s", member.id)
          sendNavigationCommand(NavigateToProfile(member.id))
          component.model.onMemberNavigationListener?.invoke()
        } else {
          component.loadMembers()
        }
        return
      }
      else -> {
        value as String
        component.renderAndPopulate()
        return
      }
    }
  }
}
