/*
 * Collects a member's screening answers and sends them to screening_answers in one
 * NetworkPresenter call. The paid variant behaves the same way.
 */
package com.syrino.android.features.onboarding.external.screens.user.questions

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.onboarding.external.models.ExternalOnboardingFragmentModel

open class ExternalScreeningQuestionsFragmentModel : ExternalOnboardingFragmentModel() {
    /**
     * This list is sent as it stands when performSubmitAnswers runs, under the key answers.
     */
    val answers = mutableListOf<String>()

    /** [callback] gets null once the API has the answers, else the error. */
    fun performSubmitAnswers(callback: MNConsumer<CommandError?>) =
        NetworkPresenter.call<Any>(null, "screening_answers", Any::class.java, { callback.accept(null) }, callback, mapOf("answers" to answers))
}

class ExternalPaidScreeningQuestionsFragmentModel : ExternalScreeningQuestionsFragmentModel()
