package com.syrino.android.ui.components.headers

/** A header with a picture and a title. */
class AvatarHeaderModel(val avatarUrl: String = "", val title: String = "")
