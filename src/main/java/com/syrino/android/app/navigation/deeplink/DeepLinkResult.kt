/*
 * A success flag with an optional error; endpointError builds the failed form.
 */
package com.syrino.android.app.navigation.deeplink

import com.syrino.android.app.network.CommandError

/** The outcome of handling a deep link; a failed one carries the error that caused it. */
class DeepLinkResult(val isSuccess: Boolean, private val error: CommandError? = null) {
    /**
     * Read this only on a failed result built with an error; on any other result the !! throws.
     */
    val originalError: CommandError get() = error!!

    companion object {
        @JvmStatic
        fun endpointError(error: CommandError) = DeepLinkResult(false, error)
    }
}
