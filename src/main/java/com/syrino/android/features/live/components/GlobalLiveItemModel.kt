/*
 * Wraps a live space for the list; rows start collapsed, and hasAvatars rechecks the viewers on
 * each read.
 */
package com.syrino.android.features.live.components

import com.syrino.android.app.models.spaces.api.LiveSpace

/** A live space as the global live list shows it. */
class GlobalLiveItemModel(val liveSpace: LiveSpace) {
    var isCollapsed = true
    val hasAvatars get() = liveSpace.viewers.isNotEmpty()
}
