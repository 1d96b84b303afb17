/*
 * Two error consumers that reset the UI before showing the failed command's error: one runs a
 * given action first, the other clears a button's busy state and marks it dirty.
 */
package app.failures

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.network.CommandError
import com.syrino.android.models.utils.ToastUtil

class ActionFailureCallback(code: Int, private val action: MNAction) : MNConsumer<CommandError> {
    override fun acceptThrows(value: CommandError) {
        // The action runs before the toast, so if it throws, no error is shown.
        action.run()
        ToastUtil.showError(value)
    }
}

class ModelFailureCallback(private val model: ButtonModel, code: Int) : MNConsumer<CommandError> {
    override fun acceptThrows(value: CommandError) {
        model.markBusy(false)
        model.markDirty()
        ToastUtil.showError(value)
    }
}
