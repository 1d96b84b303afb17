/*
 * Dispatches on i, but only 29 has a branch, showing the denied dialog for CONTACTS; any other
 * index does nothing.
 */
package lambdas

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.presenters.permission.DevicePermissionHandler
import com.syrino.android.ui.utils.DialogHelper

/** Actions chosen by [i]. 29: tells that the contacts permission was refused. */
class IndexedAction(val i: Int) : MNAction {
    override fun runThrows() {
        when (i) {
            29 -> DialogHelper.showPermissionDeniedDialog(DevicePermissionHandler.Permission.CONTACTS)
        }
    }
}
