package com.syrino.android.features.onboarding.external.data

import app.consumers2.DispatchConsumer
import com.syrino.android.app.callbacks.MNAction
import google.GoogleSignIn

/** What a person from outside signs in with; a Google credential replaces the other kinds. */
class ExternalUserCredentials {
    var email: String? = null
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

    /** Asks Google for the person's credential; DispatchConsumer 11 keeps it, then [onSuccess] runs. */
    fun signInWithGoogle(onSuccess: MNAction?) = GoogleSignIn.requestCredential(DispatchConsumer(this, onSuccess, 11))
}
