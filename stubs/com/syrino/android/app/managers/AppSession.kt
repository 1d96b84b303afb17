// Stand-in for single sign-on at the network's identity provider, whose page can't run here:
// the member cancels unless a test sets nextSsoToken first.
package com.syrino.android.app.managers

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.onboarding.external.data.ExternalUserCredentials

object AppSession {
    var nextSsoToken: String? = null

    fun authorizeSso(credentials: ExternalUserCredentials, title: MNString, url: String, onSuccess: MNAction, onFailure: MNConsumer<CommandError>) {
        credentials.ssoToken = nextSsoToken ?: return onFailure.accept(CommandError("Sign-in cancelled"))
        nextSsoToken = null
        onSuccess.run()
    }
}
