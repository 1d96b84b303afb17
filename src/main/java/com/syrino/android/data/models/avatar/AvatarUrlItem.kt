package com.syrino.android.data.models.avatar

/** An avatar given by its image URL. */
data class AvatarUrlItem(val url: String)
