package com.syrino.android.features.onboarding.external.models

import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy

/** The model of an external onboarding screen: the flow it is a step of. */
abstract class ExternalOnboardingFragmentModel {
    val strategy get() = ExternalOnboarding.navigator

    /** Leaves the running flow for [strategy] at [screen]; [resume] keeps the step reached, [clearEmail] forgets the address entered. */
    fun beginStrategy(strategy: ExternalOnboardingStrategy, screen: ExternalOnboardingScreen, resume: Boolean, clearEmail: Boolean) {
        if (clearEmail) ExternalOnboarding.userCredentials.email = null
        this.strategy.beginStrategy(strategy, screen, resume)
    }
}
