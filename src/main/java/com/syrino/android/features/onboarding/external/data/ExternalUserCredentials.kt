package com.syrino.android.features.onboarding.external.data

import com.syrino.android.data.models.SelectableCategory

class ExternalUserCredentials {
    var email: String? = null
    var ssoToken: String? = null
    var password: String? = null
    var mobileUserAccessToken: String? = null
    var externalCredentials: String? = null
    var googleCredential: String? = null
        private set

    fun clearEmail() { email = null }
    fun clearPassword() { password = null }
    fun clearMobileUserAccessToken() { mobileUserAccessToken = null }
    fun clearExternalCredentials() { externalCredentials = null }
    fun setGoogleCredential(credential: String) { googleCredential = credential }
}

class ExternalNetworkRegistration {
    var name = ""
    val selectableCategories = mutableListOf<SelectableCategory>()
}
