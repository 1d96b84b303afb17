/*
 * Preference key names, some as constants and some from functions. The draft key depends on
 * destinations: getDraftPostKey(true) gives draft_post_with_destinations and false gives
 * draft_post.
 */
package com.syrino.android.models.configs

/** The keys of the app's stored preferences. */
object SharedPrefsConfig {
    const val liveCameraPreviewEnabledKey = "live_camera_preview_enabled"
    const val liveFrontCameraMirroringEnabledKey = "live_front_mirrored"
    const val liveBackCameraMirroringEnabledKey = "live_back_mirrored"

    @JvmStatic fun getStickyNavigationDestinationKey() = "sticky_navigation_destination"

    /** A draft with destinations is kept apart from one without. */
    @JvmStatic fun getDraftPostKey(hasDestinations: Boolean) = if (hasDestinations) "draft_post_with_destinations" else "draft_post"
}
