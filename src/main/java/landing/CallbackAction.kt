package landing

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.utils.DialogUtil
import java.io.Serializable

/** The landing's failure handler, chosen by [code]: the error is shown and [onComplete] runs once it is closed. */
class CallbackAction(val code: Int, val onComplete: MNAction) : MNConsumer<CommandError>, Serializable {
    override fun acceptThrows(value: CommandError) {
        DialogUtil.showError(value, onComplete)
    }
}
