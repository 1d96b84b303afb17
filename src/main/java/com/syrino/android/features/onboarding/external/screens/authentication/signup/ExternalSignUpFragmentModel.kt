/*
 * Gives sign-up screens a create-account button model; the network-join variant reuses it
 * unchanged.
 */
package com.syrino.android.features.onboarding.external.screens.authentication.signup

import com.syrino.android.features.onboarding.external.models.ExternalOnboardingFragmentModel
import com.syrino.android.ui.components.LegacyButtonModel

/**
 * Open so variants inherit the same button model and flow access.
 */
open class ExternalSignUpFragmentModel : ExternalOnboardingFragmentModel() {
    val createAccountButtonModel = LegacyButtonModel()
}

class ExternalNetworkJoinSignUpFragmentModel : ExternalSignUpFragmentModel()
