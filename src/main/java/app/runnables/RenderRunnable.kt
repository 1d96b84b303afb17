/*
 * A plain Runnable that re-renders the settings plan fragment when run.
 */
package app.runnables

import com.syrino.android.features.settings.fragments.SettingsPlanFragment

class RenderRunnable(private val fragment: SettingsPlanFragment, code: Int) : Runnable {
    override fun run() = fragment.renderAndPopulate()
}
