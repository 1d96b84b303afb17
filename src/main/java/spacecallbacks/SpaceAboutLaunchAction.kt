/*
 * Holds off builder.show() until run is called, so showing the screen can be passed around as an
 * MNAction.
 */
package spacecallbacks

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.navigation.builders.SpaceAboutNavigationBuilder

/** Shows the about screen once the builder has what it needs. */
class SpaceAboutLaunchAction(private val builder: SpaceAboutNavigationBuilder) : MNAction {
    override fun runThrows() = builder.show()
}
