package com.syrino.android.ui.compose.components.avatar.stack

/** One avatar of a stack; hidden ones are left out until they animate in. */
data class AvatarStackItem(val isVisible: Boolean = false)
