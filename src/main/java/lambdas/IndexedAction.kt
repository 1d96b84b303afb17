package lambdas

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.presenters.permission.DevicePermissionHandler
import com.syrino.android.ui.utils.DialogHelper
import java.io.Serializable

/** Actions chosen by [i]. 29: tells that the contacts permission was refused. */
class IndexedAction(@JvmField val i: Int) : MNAction, Serializable {
    override fun runThrows() {
        when (i) {
            29 -> DialogHelper.showPermissionDeniedDialog(DevicePermissionHandler.Permission.CONTACTS)
        }
    }
}
