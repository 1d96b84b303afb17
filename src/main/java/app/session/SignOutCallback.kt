/*
 * Closes the loading dialog and then starts the onboarding navigator's sign-in strategy, sending
 * the member back to sign in.
 */
package app.session

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.ui.dialogs.LoadingDialog

class SignOutCallback(code: Int) : MNAction {
    override fun runThrows() {
        LoadingDialog.close()
        ExternalOnboarding.navigator.beginStrategy(ExternalOnboardingStrategy.SIGN_IN)
    }
}
