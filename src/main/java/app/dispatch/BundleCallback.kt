/*
 * A serializable end-of-flow action that either hands over to a follow-up action or closes the
 * loading dialog and goes back.
 */
package app.dispatch

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.ui.dialogs.LoadingDialog
import java.io.Serializable

/** The end of a bundle (plan) flow: closes the loading dialog and leaves the flow's screen, or with [next] goes on to it. [code] names the flow. */
class BundleCallback(@JvmField val code: Int, private val next: MNAction? = null) : MNAction, Serializable {
    override fun runThrows() {
        // With next set, the dialog stays open and there is no back navigation.
        if (next != null) return next.run()
        LoadingDialog.close()
        FragmentNavigator.handleBackPressed()
    }
}
