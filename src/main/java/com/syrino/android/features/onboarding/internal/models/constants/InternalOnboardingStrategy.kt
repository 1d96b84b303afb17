package com.syrino.android.features.onboarding.internal.models.constants

/** The flows onboarding inside a network can run. */
enum class InternalOnboardingStrategy { COMPLETION, MEMBERSHIP_STATUS }
