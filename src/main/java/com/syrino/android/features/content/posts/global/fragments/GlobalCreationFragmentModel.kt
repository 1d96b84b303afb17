package com.syrino.android.features.content.posts.global.fragments

/** The new-post screen's state: whether the member is picking the space to post in. */
class GlobalCreationFragmentModel {
    var selectingSpace = false
}
