/*
 * Tracks which screening question is on screen. questionIndex starts at 0 and only goForward
 * raises it, with no upper bound, so the caller must stop at the last question.
 */
package com.syrino.android.features.onboarding.internal.screens.user.questions

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.feed.screens.DeferredActionRunner

/** The step through a space's screening questions: [questionIndex] is the one asked now. */
class InternalScreeningQuestionsFragmentModel {
    var questionIndex = 0
        private set

    /** Keeps the answer through [saveAnswer], then asks the next question. */
    fun submit(saveAnswer: MNAction) = DeferredActionRunner(saveAnswer, this).run()

    fun goForward() {
        questionIndex++
    }
}
