/*
 * Gives every internal onboarding screen model the one shared navigator of InternalOnboarding.
 * Starting a flow from any screen therefore resets the step that all of them see.
 */
package com.syrino.android.features.onboarding.internal.screens

import com.syrino.android.features.onboarding.internal.InternalOnboarding
import com.syrino.android.features.onboarding.internal.models.constants.InternalOnboardingStrategy

/** The model of an onboarding screen: the flow it is a step of. */
abstract class InternalOnboardingFragmentModel {
    val strategy: InternalOnboarding.Navigator get() = InternalOnboarding.getNavigator()

    /** Leaves the running flow for [strategy]. */
    fun beginStrategy(strategy: InternalOnboardingStrategy) = this.strategy.beginStrategy(strategy)
}
