/*
 * A coach mark shows until markCoachmarkShown stores true under its key; a key never written reads
 * false, so its mark shows.
 */
package com.syrino.android.models.global

import com.syrino.android.models.utils.SharedPrefUtil

/** Which coach marks the member has already seen, each under its own preference key. */
object CoachmarksModel {
    @JvmStatic fun shouldShowCoachmark(key: String) = !SharedPrefUtil.getBoolean(key, false)

    @JvmStatic fun markCoachmarkShown(key: String) = SharedPrefUtil.putBoolean(key, true)
}
