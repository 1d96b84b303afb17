/*
 * Maps a boolean onto the inherited show and gone calls of the disabled composer bar.
 */
package com.syrino.android.features.chat.component

import com.syrino.android.ui.components.ViewComponentModel

class ComposerBarDisabledModel : ViewComponentModel() {
    fun toggleVisible(visible: Boolean) = if (visible) show() else gone()
}
