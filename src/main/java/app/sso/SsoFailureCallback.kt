package app.sso

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.onboarding.external.screens.ExternalSSOAuthFragmentModel
import com.syrino.android.models.utils.ToastUtil

/** SSO sign-in failed: [model]'s button is idle and the error shows. [code] names the caller. */
class SsoFailureCallback(private val model: ExternalSSOAuthFragmentModel, private val code: Int) : MNConsumer<CommandError> {
    override fun acceptThrows(value: CommandError) {
        model.signInButton.markBusy(false)
        ToastUtil.showError(value)
    }
}
