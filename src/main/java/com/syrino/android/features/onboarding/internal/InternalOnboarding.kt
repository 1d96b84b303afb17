package com.syrino.android.features.onboarding.internal

import com.syrino.android.features.onboarding.internal.models.constants.InternalOnboardingStrategy

/** Onboarding of a member inside a network. */
object InternalOnboarding {
    private val navigator = Navigator()

    @JvmStatic fun getNavigator() = navigator

    /** Runs one onboarding flow at a time. */
    class Navigator {
        var strategy: InternalOnboardingStrategy? = null
            private set

        fun beginStrategy(strategy: InternalOnboardingStrategy) {
            this.strategy = strategy
        }

        fun beginCompletion() = beginStrategy(InternalOnboardingStrategy.COMPLETION)
    }
}
