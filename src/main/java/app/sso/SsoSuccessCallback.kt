package app.sso

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.onboarding.external.screens.ExternalSSOAuthFragmentModel

/** SSO sign-in succeeded: [model]'s button is idle and onboarding moves on. [code] names the caller. */
class SsoSuccessCallback(private val model: ExternalSSOAuthFragmentModel, private val code: Int) : MNAction {
    override fun runThrows() {
        model.signInButton.markBusy(false)
        model.strategy.goForward()
    }
}
