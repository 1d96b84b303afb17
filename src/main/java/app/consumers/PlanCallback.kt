package app.consumers

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.settings.fragments.SettingsPlanFragment

/** Runs when onboarding for a plan of [fragment]'s bundle has ended: the bundle is fetched again. [code] names the caller. */
class PlanCallback(private val fragment: SettingsPlanFragment, private val code: Int) : MNAction {
    override fun runThrows() = fragment.refresh()
}
