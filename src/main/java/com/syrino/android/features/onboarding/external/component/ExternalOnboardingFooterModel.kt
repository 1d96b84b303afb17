package com.syrino.android.features.onboarding.external.component

/** The model of an onboarding screen's footer: whether its Next button is busy. */
class ExternalOnboardingFooterModel {
    var isNextButtonBusy = false
        private set

    fun markNextButtonBusy(busy: Boolean = true) {
        isNextButtonBusy = busy
    }
}
