/*
 * Logs the error message as a warning, then runs next, so the flow carries on as on success but
 * with no pass stored on the event info.
 */
package eventpassfailure

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import java.io.Serializable
import timber.log.Timber

/** When an event pass could not be fetched, it is logged and [next] goes on without a pass ([mode] is 16, the one use there is). */
class EventPassErrorCallback(private val mode: Int, private val next: MNAction) : MNConsumer<CommandError>, Serializable {
    override fun acceptThrows(value: CommandError) {
        Timber.w("Could not fetch the event pass: %s", value.message)
        next.run()
    }
}
