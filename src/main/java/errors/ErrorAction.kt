package errors

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.ui.dialogs.LoadingDialog

/** What follows a failed request: the loading dialog goes. */
class ErrorAction : MNAction {
    override fun runThrows() = LoadingDialog.close()
}
