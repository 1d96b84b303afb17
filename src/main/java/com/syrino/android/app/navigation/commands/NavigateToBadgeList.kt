package com.syrino.android.app.navigation.commands

/** Opens the badges of a member from the network's badge field. */
data class NavigateToBadgeList(val personId: Long, val badgeFieldId: Long) : NavigationCommand
