/*
 * Logs the signed-in member into the Intercom messenger by id; a process-wide flag lets later
 * unforced calls succeed at once.
 */
package com.syrino.android.app.utils

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.models.User
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomStatusCallback

/** The in-app support messenger. */
object IntercomUtil {
    /**
     * A getter, so each access asks Intercom.client() afresh.
     */
    @JvmStatic val client: Intercom get() = Intercom.client()

    /** True once the signed-in member is registered with the messenger. */
    @JvmStatic var isInitialized = false
        /**
         * Only this object sets it, and only ever to true.
         */
        private set

    /**
     * Registers the signed-in member with the messenger; an already registered member is registered
     * again only when [force] is set. The outcome goes to [onSuccess] or [onError].
     */
    @JvmStatic
    fun registerUser(force: Boolean, onSuccess: () -> Any?, onError: MNConsumer<in CommandError>) {
        if (isInitialized && !force) {
            onSuccess()
            return
        }
        // User.current() throws until a member has loaded; the id is sent as a string.
        client.loginIdentifiedUser(User.current().id.toString(), object : IntercomStatusCallback {
            override fun onSuccess() {
                isInitialized = true
                onSuccess()
            }

            // Only the message reaches the caller; the flag is left as it was.
            override fun onFailure(errorMessage: String) = onError.accept(CommandError(errorMessage))
        })
    }
}
