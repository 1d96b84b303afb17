/*
 * Shows the error through DialogUtil and reacts only when the dialog closes: the current main
 * container opens its default landing with onComplete, or onComplete runs directly when there is
 * no instance.
 */
package landing

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.navigation.bottom.containers.MainContainerFragment
import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.utils.DialogUtil
import java.io.Serializable

/** The landing's failure handler: the error is shown, and once it is closed the default landing opens and [onComplete] runs. */
class CallbackAction(val code: Int, val onComplete: MNAction) : MNConsumer<CommandError>, Serializable {
    override fun acceptThrows(value: CommandError) {
        DialogUtil.showError(value) { MainContainerFragment.instance?.openDefaultLanding(onComplete) ?: onComplete.run() }
    }
}
