/*
 * Handles the end of SSO sign-in: both paths clear the sign-in button's busy state, success moves
 * the onboarding strategy forward, and failure shows the error.
 */
package app.sso

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.onboarding.external.screens.ExternalSSOAuthFragmentModel
import com.syrino.android.models.utils.ToastUtil

class SsoSuccessCallback(private val model: ExternalSSOAuthFragmentModel, code: Int) : MNAction {
    override fun runThrows() {
        model.signInButton.markBusy(false)
        model.strategy.goForward()
    }
}

class SsoFailureCallback(private val model: ExternalSSOAuthFragmentModel, code: Int) : MNConsumer<CommandError> {
    override fun acceptThrows(value: CommandError) {
        model.signInButton.markBusy(false)
        ToastUtil.showError(value)
    }
}
