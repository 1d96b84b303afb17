package com.syrino.android.features.onboarding.external.screens

import app.dispatch.CaseConsumer
import com.syrino.android.app.component.edit.EditModel
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingFooterModel
import com.syrino.android.features.onboarding.external.models.ExternalOnboardingFragmentModel
import com.syrino.android.ui.components.todo.base.BaseComponent

/** The model of the screen where a creator names their new network, shown by [handler]. */
class ExternalNetworkNameFragmentModel(val handler: BaseComponent<*>) : ExternalOnboardingFragmentModel() {
    val nameField = EditModel()

    /** Creates the network under the name typed, unless [footer]'s Next button is busy with it already. */
    fun onNextClicked(footer: ExternalOnboardingFooterModel) {
        if (!footer.isNextButtonBusy) CaseConsumer(footer, this, 15).accept(null)
    }
}
