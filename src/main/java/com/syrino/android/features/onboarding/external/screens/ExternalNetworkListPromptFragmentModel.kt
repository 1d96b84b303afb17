package com.syrino.android.features.onboarding.external.screens

import app.dispatch.CaseConsumer
import com.syrino.android.R
import com.syrino.android.app.component.edit.EditModel
import com.syrino.android.features.onboarding.external.models.ExternalOnboardingFragmentModel
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.presenters.utils.SubscriptionHandler

/** The model of the screen that asks for the e-mail address to list a person's networks by. */
class ExternalNetworkListPromptFragmentModel : ExternalOnboardingFragmentModel() {
    val emailField = EditModel()

    fun showInvalidEmail() = ToastUtil.showWarning(R.string.invalid_email_address)

    fun onNextClicked(handler: SubscriptionHandler) = CaseConsumer(this, handler, 14).accept(null)
}
