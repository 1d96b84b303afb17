package com.syrino.android.features.settings.components

import com.syrino.android.app.component.button.ButtonModel

/** The model of a settings editor, busy while its changes are saved. */
class SettingsEditModel : ButtonModel() {
    fun markIdle() = markBusy(false)
}
