package app.runnables

import com.syrino.android.features.settings.fragments.SettingsPlanFragment

/** Renders [fragment] again once its views are laid out. [code] names the caller. */
class RenderRunnable(private val fragment: SettingsPlanFragment, private val code: Int) : Runnable {
    override fun run() = fragment.renderAndPopulate()
}
