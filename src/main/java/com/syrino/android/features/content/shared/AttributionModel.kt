/*
 * Each signal method runs its matching optional action through MNCallback.safeInvoke.
 * hasAvatarAndTitleClickListener tells whether that action is set, and the title and subtitle
 * default to empty strings.
 */
package com.syrino.android.features.content.shared

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback

/** Who wrote something: the row's text and what its parts do when tapped. */
class AttributionModel(
    val title: String = "",
    val subtitle: String = "",
    var onSubtitleClick: MNAction? = null,
    var onAvatarAndTitleClick: MNAction? = null,
    var onMoreMenuButtonClick: MNAction? = null
) {
    fun signalSubtitleClick() = MNCallback.safeInvoke(onSubtitleClick)
    fun hasAvatarAndTitleClickListener() = onAvatarAndTitleClick != null
    fun signalAvatarAndTitleClick() = MNCallback.safeInvoke(onAvatarAndTitleClick)
    fun signalMoreMenuButtonClick() = MNCallback.safeInvoke(onMoreMenuButtonClick)
}
