package com.syrino.android.features.content.shared

/** The people an avatar bar shows. */
class LegacyAvatarBarModel(val items: List<Item> = emptyList()) {
    /** One person of the bar. */
    class Item(val name: String, val avatarUrl: String)
}
