package com.syrino.android.ui.components

/** A row of member avatars; its see-more entry goes to [onSeeMore]. */
class AvatarBarModel(private val onSeeMore: (AvatarBarModel) -> Any?) {
    fun signalSeeMore() = onSeeMore(this)
}
