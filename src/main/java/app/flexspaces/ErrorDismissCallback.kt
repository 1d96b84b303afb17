package app.flexspaces

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.network.CommandError
import com.syrino.android.models.utils.ToastUtil

/** A failed request started from [button]: the button is idle again and the error shows. [code] names the caller. */
class ErrorDismissCallback(private val button: ButtonModel, private val code: Int) : MNConsumer<CommandError> {
    override fun acceptThrows(value: CommandError) {
        button.markBusy(false)
        ToastUtil.showError(value)
    }
}
