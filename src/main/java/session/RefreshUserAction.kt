/*
 * Fetches the current user over the network and stores it in User.current, then reports an
 * AppSessionResult to onComplete, with a null error on success or the failure otherwise.
 */
package session

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppSessionResult
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.models.User

class RefreshUserAction(private val onComplete: MNConsumer<Any?>?) : MNAction {
    override fun runThrows() = NetworkPresenter.getCurrentUser(null, { User.current = it; finish(null) }, ::finish)

    private fun finish(error: Throwable?) = MNCallback.safeInvoke(onComplete, AppSessionResult(error))
}
