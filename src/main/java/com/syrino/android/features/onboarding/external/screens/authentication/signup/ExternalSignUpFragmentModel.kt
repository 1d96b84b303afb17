package com.syrino.android.features.onboarding.external.screens.authentication.signup

import com.syrino.android.features.onboarding.external.models.ExternalOnboardingFragmentModel
import com.syrino.android.ui.components.LegacyButtonModel

/** The model of a sign-up screen. */
open class ExternalSignUpFragmentModel : ExternalOnboardingFragmentModel() {
    val createAccountButtonModel = LegacyButtonModel()
}
