package com.syrino.android.features.onboarding.external.screens

import app.dispatch.CaseConsumer
import com.syrino.android.data.models.User
import com.syrino.android.features.onboarding.external.models.ExternalOnboardingFragmentModel
import com.syrino.android.presenters.utils.SubscriptionHandler

/** The model of the screen where a person picks a plan, and signs in to buy it. */
class ExternalPlanSelectionFragmentModel : ExternalOnboardingFragmentModel() {
    fun onSignInClicked(handler: SubscriptionHandler) = CaseConsumer(this, handler, 18).accept(null)

    companion object {
        @JvmStatic fun isSignedIn() = User.current != null
    }
}
