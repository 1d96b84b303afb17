package com.syrino.android.features.onboarding.external.screens

import app.dispatch.CaseConsumer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.features.onboarding.external.models.ExternalOnboardingFragmentModel

/** The model of the screen that signs in through the network's single sign-on. */
class ExternalSSOAuthFragmentModel : ExternalOnboardingFragmentModel() {
    val signInButton = ButtonModel()

    fun onSignInClicked() {
        if (!signInButton.isBusy) CaseConsumer(signInButton, this, 19).accept(null)
    }
}
