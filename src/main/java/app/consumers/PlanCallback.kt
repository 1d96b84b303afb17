package app.consumers

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.settings.fragments.SettingsPlanFragment

class PlanCallback(private val fragment: SettingsPlanFragment, code: Int) : MNAction {
    override fun runThrows() = fragment.refresh()
}
