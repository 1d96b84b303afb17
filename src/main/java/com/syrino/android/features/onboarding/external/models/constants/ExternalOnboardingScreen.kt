package com.syrino.android.features.onboarding.external.models.constants

/** The screen a flow opens at; NONE: its first. */
enum class ExternalOnboardingScreen { NONE }
