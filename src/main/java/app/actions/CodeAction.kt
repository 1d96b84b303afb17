package app.actions

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.utils.DialogUtil
import java.io.Serializable

/** The error handler of a request, chosen by [code]: each shows the failed command's message. */
class CodeAction(@JvmField val code: Int) : MNConsumer<CommandError>, Serializable {
    override fun acceptThrows(value: CommandError) {
        // 12 and 25 follow a request made behind the loading dialog (Intercom registration, a post's
        // deletion), so they close it first.
        if (code == 12 || code == 25) LoadingDialog.close()
        DialogUtil.showError(value)
    }
}
