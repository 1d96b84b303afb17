/*
 * Hands every URL unchanged to AppUtil.launchBrowser.
 */
package com.syrino.android.models.utils

import com.syrino.android.app.managers.AppUtil

/** Opens links the member taps. */
object UrlUtil {
    @JvmStatic fun handleUrl(url: String) = AppUtil.launchBrowser(url)
}
