package com.syrino.android.app.utils

import io.intercom.android.sdk.Intercom

/** The in-app support messenger. */
object IntercomUtil {
    @JvmStatic val client: Intercom get() = Intercom.client()
}
