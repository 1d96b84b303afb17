/*
 * Any selector other than 0 steps back, so an unknown value acts like 1. The strategy is read from
 * the model when run, not when built.
 */
package onboardingcallbacks

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.onboarding.internal.screens.InternalCancelProgressFragmentModel

/**
 * What the cancel-progress screen does after its request: selector 0, the membership in progress was
 * cancelled, so the flow moves on; selector 1, the error dialog was closed, so the flow steps back.
 */
class CancelProgressAction(private val model: InternalCancelProgressFragmentModel, private val selector: Int) : MNAction {
    override fun runThrows() {
        if (selector == 0) model.strategy.goForward() else model.strategy.goBack()
    }
}
