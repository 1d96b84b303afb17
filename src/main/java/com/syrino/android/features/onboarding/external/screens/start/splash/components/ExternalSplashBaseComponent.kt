/*
 * Tracks whether the splash fade has ended and offers a base component that holds an optional view
 * and that model.
 */
package com.syrino.android.features.onboarding.external.screens.start.splash.components

import android.view.View
import com.syrino.android.ui.components.todo.base.ComponentModel

class ExternalSplashModel : ComponentModel() {
    var isFadeEnded = false

    fun markFadeEnded() {
        isFadeEnded = true
        // Marks the model dirty after setting the flag, so anything watching sees the fade as
        // ended.
        markDirty()
    }
}

open class ExternalSplashBaseComponent(val view: View?, val model: ExternalSplashModel = ExternalSplashModel()) {
    /**
     * False when the component was built without a view.
     */
    fun isViewAvailable() = view != null
}
