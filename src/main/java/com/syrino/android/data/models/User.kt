package com.syrino.android.data.models

import com.syrino.android.app.network.NetworkPresenter

/** The signed-in member, with the spaces they host, moderate or belong to. */
class User(
    val avatarUrl: String = "",
    val greyscaleAvatarUrl: String = "",
    val customLandingSpaceId: Long? = null,
    greetingOpened: Boolean = false
) : Person() {
    var greetingOpened = greetingOpened
        private set

    /** Keeps that the member has seen the network's greeting, here and on the server. */
    fun markGreetingOpened() {
        greetingOpened = true
        NetworkPresenter.markGreetingOpened()
    }

    private val hostSpaceIds = mutableSetOf<Long>()
    private val moderatorSpaceIds = mutableSetOf<Long>()
    private val memberSpaceIds = mutableSetOf<Long>()

    fun toggleFlexSpaceHost(spaceId: Long, isHost: Boolean) = toggle(hostSpaceIds, spaceId, isHost)
    fun toggleFlexSpaceModerator(spaceId: Long, isModerator: Boolean) = toggle(moderatorSpaceIds, spaceId, isModerator)
    fun toggleFlexSpaceMember(spaceId: Long, isMember: Boolean) = toggle(memberSpaceIds, spaceId, isMember)

    private fun toggle(ids: MutableSet<Long>, id: Long, on: Boolean) {
        if (on) ids += id else ids -= id
    }

    companion object {
        private var current: User? = null

        /** The signed-in user, fetched from the API once and then kept. */
        fun current(): User = current ?: NetworkPresenter.fetch<User>("users/me", User::class.java).also { current = it }
    }
}
