/*
 * Reports a failed sign-up to analytics as a sign_up_failed event that carries the error's status.
 */
package app.signup

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter

class SignUpErrorCallback(code: Int) : MNConsumer<CommandError> {
    override fun acceptThrows(value: CommandError) =
        NetworkPresenter.postAnalyticsEvent(mapOf("name" to "sign_up_failed", "status" to value.status))
}
