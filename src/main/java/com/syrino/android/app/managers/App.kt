package com.syrino.android.app.managers

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.models.User
import com.syrino.android.presenters.utils.SubscriptionHandler

object App {
    /** Ends the session on the API and forgets it here, whatever the API answers; then [onDone] runs. */
    @JvmStatic
    fun signOut(handler: SubscriptionHandler, onDone: MNAction) = NetworkPresenter.signOut(handler) {
        AppConfig.authToken = ""
        User.current = null
        onDone.run()
    }
}
