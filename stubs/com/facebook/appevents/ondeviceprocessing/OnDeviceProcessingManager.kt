// Stand-in for Facebook's OnDeviceProcessingManager (minified a).
package com.facebook.appevents.ondeviceprocessing

import com.facebook.appevents.AppEvent

object OnDeviceProcessingManager {
    val sent = mutableListOf<Pair<String?, AppEvent?>>()

    fun a(appId: String?, event: AppEvent?) { sent += appId to event }
}
