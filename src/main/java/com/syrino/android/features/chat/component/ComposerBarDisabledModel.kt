package com.syrino.android.features.chat.component

import com.syrino.android.ui.components.ViewComponentModel

/** The bar that stands in for the composer while private chat is off. */
class ComposerBarDisabledModel : ViewComponentModel() {
    fun toggleVisible(visible: Boolean) = if (visible) show() else gone()
}
