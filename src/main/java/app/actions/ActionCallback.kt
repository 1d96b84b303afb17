package app.actions

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingFooterModel
import com.syrino.android.features.onboarding.external.screens.ExternalNetworkNameFragmentModel

/** [code] 2: a space joined, 7: a network created. */
class ActionCallback(val owner: Any, private val model: Any, private val code: Int) : MNAction {
    override fun runThrows() {
        if (code == 2) return (model as ButtonModel).markBusy(false)
        (owner as ExternalOnboardingFooterModel).markNextButtonBusy(false)
        (model as ExternalNetworkNameFragmentModel).strategy.goForward()
    }
}
