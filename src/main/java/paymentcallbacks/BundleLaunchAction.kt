/*
 * Both a Kotlin function and an MNAction; either entry point ends in one builder.show call.
 */
package paymentcallbacks

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.payments.PlanAboutLauncher

/** Shows the bundle's about screen once the builder has what it needs. */
class BundleLaunchAction(private val builder: PlanAboutLauncher.BundleNavigationBuilder) : () -> Unit, MNAction {
    override fun invoke() = builder.show()

    override fun runThrows() = invoke()
}
