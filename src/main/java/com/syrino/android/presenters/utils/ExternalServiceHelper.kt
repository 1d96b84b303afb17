package com.syrino.android.presenters.utils

import android.content.Intent
import com.syrino.android.R
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.contexts.MBApplication

/** Hands things over to other apps. */
object ExternalServiceHelper {
    /** Shares the current network's invite link through the app the member picks. */
    @JvmStatic
    fun invite() {
        val activity = MBApplication.mainActivity
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, Network.current().inviteUrl)
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.invite)))
    }
}
