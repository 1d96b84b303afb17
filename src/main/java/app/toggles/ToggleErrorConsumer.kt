/*
 * On a failed toggle, sets the switch to the opposite of toggled, marks it dirty and shows the
 * error; toggled true leaves it off.
 */
package app.toggles

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.components.SwitchModel

class ToggleErrorConsumer(private val model: SwitchModel, private val toggled: Boolean, code: Int) : MNConsumer<CommandError> {
    override fun acceptThrows(value: CommandError) {
        model.isToggled = !toggled
        model.markDirty()
        ToastUtil.showError(value)
    }
}
