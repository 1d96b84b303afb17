/*
 * On any answer, sets the notification settings flag to the enabled value chosen at construction.
 */
package app.notifications

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.json.NotificationSettingsData

class NotificationCallback(private val data: NotificationSettingsData, private val enabled: Boolean, spaceId: Long) : MNConsumer<Any?> {
    override fun acceptThrows(value: Any?) {
        data.enabled = enabled
    }
}
