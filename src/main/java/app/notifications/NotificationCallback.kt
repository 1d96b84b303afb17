package app.notifications

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.json.NotificationSettingsData
import timber.log.Timber

/** The API took the notification setting of space [spaceId]: [data] now holds [enabled]. */
class NotificationCallback(private val data: NotificationSettingsData, private val enabled: Boolean, private val spaceId: Long) : MNConsumer<Any?> {
    override fun acceptThrows(value: Any?) {
        data.enabled = enabled
        Timber.d("Notifications of space %d: %b", spaceId, enabled)
    }
}
