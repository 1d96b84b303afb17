/*
 * Tracks the onboarding footer's next button: busy, enabled and skip flags. The setters only
 * change fields, and none of them calls markDirty.
 */
package com.syrino.android.features.onboarding.external.component

import com.syrino.android.ui.components.todo.base.ComponentModel

class ExternalOnboardingFooterModel : ComponentModel() {
    var isNextButtonBusy = false
        private set
    var isNextEnabled = true
    var isNextSkip = false

    /**
     * Called with no argument it marks the button busy; pass false to clear that.
     */
    fun markNextButtonBusy(busy: Boolean = true) {
        isNextButtonBusy = busy
    }

    fun setNextButtonEnabled(enabled: Boolean) {
        isNextEnabled = enabled
    }

    /**
     * One-way: nothing here turns skip back off.
     */
    fun setNextButtonAsSkip() {
        isNextSkip = true
    }
}
