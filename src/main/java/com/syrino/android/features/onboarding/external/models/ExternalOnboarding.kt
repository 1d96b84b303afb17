package com.syrino.android.features.onboarding.external.models

import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy

/** Onboarding for people arriving from outside the app. */
object ExternalOnboarding {
    @JvmField val navigator = Navigator()

    /** Runs one onboarding flow at a time. */
    class Navigator {
        var strategy: ExternalOnboardingStrategy? = null
            private set

        fun beginStrategy(strategy: ExternalOnboardingStrategy) {
            this.strategy = strategy
        }
    }
}
