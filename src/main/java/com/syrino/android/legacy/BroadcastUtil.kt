/*
 * setPackage limits delivery to receivers in this app's own package; the extras bundle rides on
 * the intent.
 */
package com.syrino.android.legacy

import android.content.Intent
import android.os.Bundle
import com.syrino.android.contexts.MBApplication

/** Broadcasts kept inside the app. */
object BroadcastUtil {
    @JvmStatic
    fun sendLocalBroadcast(action: String, extras: Bundle) =
        MBApplication.context.sendBroadcast(Intent(action).putExtras(extras).setPackage(MBApplication.context.packageName))
}
