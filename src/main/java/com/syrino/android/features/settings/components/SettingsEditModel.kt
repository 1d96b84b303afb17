/*
 * A button model that can be returned to the idle state.
 */
package com.syrino.android.features.settings.components

import com.syrino.android.app.component.button.ButtonModel

class SettingsEditModel : ButtonModel() {
    /**
     * markBusy(false) clears the busy state.
     */
    fun markIdle() = markBusy(false)
}
