package com.syrino.android.app.managers

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.CommandError
import com.syrino.android.contexts.MBApplication
import com.syrino.android.features.onboarding.external.data.ExternalUserCredentials
import sso.SsoBrowser

object AppSession {
    /** Signs in at the identity provider's [url] in the app's own browser; the token it gives goes into [credentials]. */
    @JvmStatic
    fun authorizeSso(credentials: ExternalUserCredentials, title: MNString, url: String, onSuccess: MNAction, onFailure: MNConsumer<CommandError>) =
        SsoBrowser.authorize(url, title.get(MBApplication.context)) { token ->
            if (token == null) onFailure.accept(CommandError(MBApplication.context.getString(R.string.sso_sign_in_cancelled)))
            else {
                credentials.ssoToken = token
                onSuccess.run()
            }
        }
}
