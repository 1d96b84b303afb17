package com.syrino.android.features.onboarding.external.component

class ExternalOnboardingFooterModel {
    var isNextButtonBusy = false
        private set

    fun markNextButtonBusy(busy: Boolean = true) {
        isNextButtonBusy = busy
    }
}
