package com.syrino.android.features.onboarding.external.component

/** The "signed in as" row of external onboarding. */
class ExternalSignedInAsModel
