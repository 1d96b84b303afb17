package com.syrino.android.features.onboarding.external.screens

import com.syrino.android.features.onboarding.external.models.ExternalOnboardingFragmentModel

/** The model of the screen that confirms a payment. */
class ExternalPaymentSuccessFragmentModel : ExternalOnboardingFragmentModel()
