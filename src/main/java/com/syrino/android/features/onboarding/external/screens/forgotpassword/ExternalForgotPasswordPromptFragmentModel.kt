/*
 * Backs the forgot-password screen with one email edit field, separate from the shared
 * credentials' email.
 */
package com.syrino.android.features.onboarding.external.screens.forgotpassword

import com.syrino.android.app.component.edit.EditModel
import com.syrino.android.features.onboarding.external.models.ExternalOnboardingFragmentModel

class ExternalForgotPasswordPromptFragmentModel : ExternalOnboardingFragmentModel() {
    val emailModel = EditModel()
}
