package com.syrino.android.features.onboarding.internal.screens

/** The model of the screen that pays for a plan. */
class InternalPaymentFragmentModel : InternalOnboardingFragmentModel()
