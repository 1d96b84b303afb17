package com.syrino.android.features.onboarding.internal.screens

/** The model of the screen that cancels a membership in progress. */
class InternalCancelProgressFragmentModel : InternalOnboardingFragmentModel()
