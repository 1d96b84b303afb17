package com.syrino.android.ui.compose.components.avatar.stack

/** The avatars a stack shows, in order. */
class AvatarStackModel(val avatarItems: List<AvatarStackItem> = emptyList())
