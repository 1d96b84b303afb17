package com.syrino.android.features.onboarding.external.screens.authentication.signup

/** The model of the screen that signs a person up to join a network. */
class ExternalNetworkJoinSignUpFragmentModel : ExternalSignUpFragmentModel()
