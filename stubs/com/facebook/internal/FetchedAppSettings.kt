// Stand-in for Facebook's FetchedAppSettings.
package com.facebook.internal

/**
 * Keeps only nuxContent, unlike the Facebook SDK's FetchedAppSettings, which holds many settings.
 */
class FetchedAppSettings(val nuxContent: String?) {
    companion object {
        val cached = mutableMapOf<String, FetchedAppSettings>()
    }
}
