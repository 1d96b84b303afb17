package com.syrino.android.app.models.spaces.api

/** A space members can join, with the signed-in user's role in it. */
class FlexSpace(
    id: Long = 0,
    name: String = "",
    val isHost: Boolean = false,
    val isModerator: Boolean = false,
    val isMember: Boolean = false
) : Space(id, name)
