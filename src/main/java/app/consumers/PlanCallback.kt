/*
 * Small completion callbacks for settings screens and buttons; each resets one piece of UI state
 * after a request, such as refreshing the plan screen, setting a button idle or setting a switch.
 */
package app.consumers

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.settings.fragments.SettingsPlanFragment
import com.syrino.android.features.settings.fragments.SpaceManagementFragment
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.components.SwitchModel

class PlanCallback(private val fragment: SettingsPlanFragment, code: Int) : MNAction {
    override fun runThrows() = fragment.refresh()
}

class ModelConsumer(private val model: LegacyButtonModel, code: Int) : MNConsumer<CommandError> {
    override fun acceptThrows(value: CommandError) {
        // Idle comes before the toast, so the button is usable again even if showing the error
        // throws.
        model.markIdle()
        ToastUtil.showError(value)
    }
}

class ToggleResultConsumer(private val model: SwitchModel, fragment: SpaceManagementFragment, private val toggled: Boolean, code: Int) : MNConsumer<Any> {
    override fun acceptThrows(value: Any) {
        // The switch takes the toggled value fixed at construction, whatever value arrives.
        model.isToggled = toggled
        model.markDirty()
    }
}

class ButtonModelCallback(private val model: ButtonModel, code: Int) : MNAction {
    override fun runThrows() {
        // Busy is cleared before the dirty mark, so the dirty mark covers that change.
        model.markBusy(false)
        model.markDirty()
    }
}
