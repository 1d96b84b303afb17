/*
 * Reacts to a promo card result, with type choosing the payload class and the action. Type 0 takes
 * UserData and navigates to the space using the model's space id. Type 1 takes a CommandError,
 * stops the join button's spinner and shows the error. Any other type takes an Intent and marks
 * the model dirty.
 */
package app.callbacks2

import android.content.Intent
import app.actions.CodeAction
import app.actions.MultiAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.navigation.commands.NavigateToSpace
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.UserData
import com.syrino.android.features.content.shared.PromoCardComponent
import com.syrino.android.ui.utils.DialogUtil
import com.syrino.android.utils.sendNavigationCommand
import java.io.Serializable

class PromoCardResultConsumer(val component: PromoCardComponent, val type: Int) : MNConsumer<Any>, Serializable {
  @Throws(Exception::class)
  override fun acceptThrows(value: Any) {
    when (type) {
      0 -> {
        value as UserData
        sendNavigationCommand(NavigateToSpace(component.model.flexSpace.id, onSuccess = MultiAction(27), onFailure = CodeAction(23)))
        return
      }
      1 -> {
        // A value of any other class makes this cast throw before the spinner is reset.
        val e = value as CommandError
        component.binding().leftButton.showSpinner(false)
        DialogUtil.showError(e)
        return
      }
      else -> {
        value as Intent
        component.model.markDirty()
        return
      }
    }
  }
}
