package com.syrino.android.features.onboarding.external.models.constants

/** The flows external onboarding can run. */
enum class ExternalOnboardingStrategy { ACCOUNT_MANAGEMENT, SIGN_IN }
