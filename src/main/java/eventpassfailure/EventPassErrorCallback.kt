package eventpassfailure

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.models.utils.ToastUtil
import java.io.Serializable
import timber.log.Timber

/** When an event pass could not be fetched: mode 16 logs it and goes on with [next] without a pass. */
class EventPassErrorCallback(private val mode: Int, private val next: MNAction) : MNConsumer<CommandError>, Serializable {
    override fun acceptThrows(value: CommandError) {
        if (mode == 16) {
            Timber.w("Could not fetch the event pass: %s", value.message)
            next.run()
        } else {
            ToastUtil.showError(value)
        }
    }
}
