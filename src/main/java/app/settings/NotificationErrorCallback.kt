package app.settings

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.models.utils.ToastUtil
import timber.log.Timber

/** The notification setting of space [spaceId] was not saved: the error shows. [code] names the caller. */
class NotificationErrorCallback(private val spaceId: Long, private val code: Int) : MNConsumer<CommandError> {
    override fun acceptThrows(value: CommandError) {
        Timber.w("Notifications of space %d not saved: %s", spaceId, value.message)
        ToastUtil.showError(value)
    }
}
