package com.syrino.android.features.onboarding.external.data

import com.syrino.android.data.models.SelectableCategory

class ExternalUserCredentials {
    var email: String? = null
    var ssoToken: String? = null
}

class ExternalNetworkRegistration {
    var name = ""
    val selectableCategories = mutableListOf<SelectableCategory>()
}
