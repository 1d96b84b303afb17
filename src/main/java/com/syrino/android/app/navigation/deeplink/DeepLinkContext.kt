/*
 * Carries one link's URL, its result consumer and invite data. The invite token is read from the
 * URL's last path segment when the context is built.
 */
package com.syrino.android.app.navigation.deeplink

import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.json.InviteData

class DeepLinkContext(val url: String) {
    var onResult: MNConsumer<Any?>? = null
    var inviteData: InviteData? = null
    /**
     * "…/invites/abc" or "…/invites/abc/" gives "abc"; no match gives null.
     */
    var inviteToken = Regex("""/invites/(\w+)/?$""").find(url)?.groupValues?.get(1)

    fun clearInviteToken() {
        inviteToken = null
    }

    fun signalSuccess() = MNCallback.safeInvoke(onResult, DeepLinkResult(true))
}
