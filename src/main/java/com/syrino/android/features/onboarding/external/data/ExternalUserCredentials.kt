package com.syrino.android.features.onboarding.external.data

/** What a person has entered to sign in or up: the e-mail address, or the token an SSO sign-in gave. */
class ExternalUserCredentials {
    var email: String? = null
    var ssoToken: String? = null
}
