package com.syrino.android.app.navigation.commands

/** Opens a member's profile; without an id, the signed-in user's own. */
data class NavigateToProfile(val userId: Long? = null) : NavigationCommand
