package app.actions

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingFooterModel
import com.syrino.android.features.onboarding.external.screens.ExternalNetworkNameFragmentModel

/** Runs once [owner]'s request succeeded: [code] 2 a space joined ([model] its button), 7 a network created ([model] the name screen's). */
class ActionCallback(val owner: Any, private val model: Any, private val code: Int) : MNAction {
    override fun runThrows() {
        if (code == 2) (model as ButtonModel).markBusy(false)
        else {
            (owner as ExternalOnboardingFooterModel).markNextButtonBusy(false)
            (model as ExternalNetworkNameFragmentModel).strategy.goForward()
        }
    }
}
