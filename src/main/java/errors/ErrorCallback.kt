package errors

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.utils.DialogUtil
import java.io.Serializable
import timber.log.Timber

/** The error handler of a request; [mode] chooses how the member is told (handlers.ErrorCallback is this class). */
class ErrorCallback(private val mode: Int) : MNConsumer<CommandError>, Serializable {
    override fun acceptThrows(value: CommandError) {
        when (mode) {
            // The event export failed: the loading dialog goes and the error shows in a dialog.
            2 -> {
                LoadingDialog.close()
                DialogUtil.showError(value)
            }
            // Marking the table of contents seen failed: only logged, the member is not told.
            9 -> Timber.w("Could not mark the table of contents seen: %s", value.message)
            else -> {
                LoadingDialog.close()
                ToastUtil.showError(value)
            }
        }
    }
}
