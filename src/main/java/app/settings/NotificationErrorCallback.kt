/*
 * Shows any CommandError it receives as an error toast; spaceId and code do not change this.
 */
package app.settings

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.models.utils.ToastUtil

class NotificationErrorCallback(spaceId: Long, code: Int) : MNConsumer<CommandError> {
    override fun acceptThrows(value: CommandError) = ToastUtil.showError(value)
}
