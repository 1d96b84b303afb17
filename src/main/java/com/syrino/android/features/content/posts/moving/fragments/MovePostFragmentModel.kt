package com.syrino.android.features.content.posts.moving.fragments

/** The move-post screen's state: the ids of the posts being moved. */
class MovePostFragmentModel {
    val changingPosts = mutableSetOf<Long>()
}
