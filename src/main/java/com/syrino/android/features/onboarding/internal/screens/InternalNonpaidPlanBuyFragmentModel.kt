package com.syrino.android.features.onboarding.internal.screens

/** The model of the screen that joins a free plan. */
class InternalNonpaidPlanBuyFragmentModel : InternalOnboardingFragmentModel()
