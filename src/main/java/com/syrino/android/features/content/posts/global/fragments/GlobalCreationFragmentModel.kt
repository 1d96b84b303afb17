package com.syrino.android.features.content.posts.global.fragments

import com.syrino.android.features.content.posts.global.components.SpaceSelectionModel

/** The new-post screen's state: whether the member is picking the space to post in, and the space picked. */
class GlobalCreationFragmentModel {
    var selectingSpace = false
    val spaceSelection = SpaceSelectionModel(this)
}
