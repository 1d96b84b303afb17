package com.syrino.android.ui.components.subcomponent.title

/** The model of a title row's Avatar gutter. */
class AvatarGutterModel(var avatarUrl: String = "")
