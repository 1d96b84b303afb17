/*
 * Defines the models behind several onboarding screens. All extend the shared flow model, so they
 * start and read flows on the same navigator. Button handlers build a CaseConsumer from the model,
 * a handler and a case number, then accept null.
 */
package com.syrino.android.features.onboarding.external.screens

import app.dispatch.CaseConsumer
import com.syrino.android.R
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.component.edit.EditModel
import com.syrino.android.data.models.User
import com.syrino.android.features.onboarding.external.models.ExternalOnboardingFragmentModel
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.components.todo.base.BaseComponent

class ExternalNetworkListPromptFragmentModel : ExternalOnboardingFragmentModel() {
    /**
     * A fresh edit model per screen model; its text is not copied into the shared credentials
     * here.
     */
    val emailField = EditModel()

    /**
     * Shows a warning toast with the invalid-address string and leaves emailField unchanged.
     */
    fun showInvalidEmail() = ToastUtil.showWarning(R.string.invalid_email_address)

    fun onNextClicked(handler: SubscriptionHandler) = CaseConsumer(this, handler, 14).accept(null)
}

/**
 * Takes a component as its handler at construction, unlike the other models, which receive a
 * handler on each call.
 */
class ExternalNetworkNameFragmentModel(val handler: BaseComponent<*>) : ExternalOnboardingFragmentModel() {
    val nameField = EditModel()
}

class ExternalNonpaidPlanBuyFragmentModel : ExternalOnboardingFragmentModel()

class ExternalPaymentSuccessFragmentModel : ExternalOnboardingFragmentModel()

class ExternalPlanSelectionFragmentModel : ExternalOnboardingFragmentModel() {
    fun onSignInClicked(handler: SubscriptionHandler) = CaseConsumer(this, handler, 18).accept(null)

    companion object {
        // Reads the current user at call time, so the answer follows sign-in and sign-out.
        fun isSignedIn() = User.current != null
    }
}

class ExternalSSOAuthFragmentModel : ExternalOnboardingFragmentModel() {
    val signInButton = ButtonModel()

    /**
     * Passes the button model, not a subscription handler, alongside this model.
     */
    fun onSignInClicked() = CaseConsumer(signInButton, this, 19).accept(null)
}
