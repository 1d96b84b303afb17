package app.dispatch

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.ui.dialogs.LoadingDialog
import java.io.Serializable

/**
 * A step of a bundle (plan) flow, [code] naming the flow: with [next] (a purchase confirmed), the
 * purchase goes on; otherwise the flow ends, the loading dialog closes and the flow's screen is left.
 */
class BundleCallback(@JvmField val code: Int, private val next: MNAction? = null) : MNAction, Serializable {
    override fun runThrows() {
        if (next != null) return next.run()
        LoadingDialog.close()
        FragmentNavigator.handleBackPressed()
    }
}
