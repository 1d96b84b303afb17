/*
 * Routes a request error by mode: 9 only logs it, 2 hands it to an ActionResultConsumer built with
 * 6, and every other mode to one built with 7. ErrorAction separately closes the loading dialog
 * when run.
 */
package errors

import app.callbacks.errors.ActionResultConsumer
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.dialogs.LoadingDialog
import java.io.Serializable
import timber.log.Timber

/** The error handler of a request; [mode] chooses how the member is told (handlers.ErrorCallback is this class). */
class ErrorCallback(private val mode: Int) : MNConsumer<CommandError>, Serializable {
    override fun acceptThrows(value: CommandError) {
        // An unknown mode lands in the else branch, so the error is still handed on rather than
        // dropped.
        when (mode) {
            // The event export failed: the loading dialog goes and the error shows in a dialog.
            2 -> ActionResultConsumer(6).accept(value)
            // Marking the table of contents seen failed: only logged, the member is not told.
            9 -> Timber.w("Could not mark the table of contents seen: %s", value.message)
            else -> ActionResultConsumer(7).accept(value)
        }
    }
}

/**
 * Tied to no mode; it closes the shared loading dialog whenever it runs.
 */
class ErrorAction : MNAction {
    override fun runThrows() = LoadingDialog.close()
}
