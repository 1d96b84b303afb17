/*
 * Logs a warning with the caller code and the error message first, then passes the error to a
 * ClickDispatcher built with 19.
 */
package composercallbacks

import app.actions.ClickDispatcher
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import timber.log.Timber

/** A failed upload of a composer's asset: the member is told; [caller] tells the log which flow it was. */
class AttachAssetCallback(private val caller: Int) : MNConsumer<CommandError> {
    override fun acceptThrows(value: CommandError) {
        Timber.w("Asset upload failed for caller %d: %s", caller, value.message)
        ClickDispatcher(19).accept(value)
    }
}
