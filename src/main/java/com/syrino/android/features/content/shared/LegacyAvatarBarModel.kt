/*
 * Holds the people an avatar bar lists, each a name and an avatar URL, and a component model
 * carrying a single avatar URL.
 */
package com.syrino.android.features.content.shared

import com.syrino.android.ui.components.todo.base.ComponentModel

/** The people an avatar bar shows. */
class LegacyAvatarBarModel(val items: List<Item> = emptyList()) {
    /** One person of the bar. */
    class Item(val name: String, val avatarUrl: String)
}

class StackedAvatarModel : ComponentModel() {
    var avatarUrl = ""
}
