/*
 * Passes deep link outcomes on to a caller's MNConsumer, and the constructor used decides the
 * mode. Mode 0 takes a DeepLinkResult and passes the callback true or false. Mode 1 takes a
 * CommandError from the deferred endpoint, sets DeepLinkManager back to READY, and passes the
 * callback a DeepLinkResult built with endpointError. Both modes close the loading dialog first.
 * When showError is set, a failure reaches the callback only after the error dialog is dismissed.
 */
package app.deeplink.callbacks

import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.navigation.deeplink.DeepLinkManager
import com.syrino.android.app.navigation.deeplink.DeepLinkResult
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.constants.DeepLinkState
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.utils.DialogHelper
import java.io.Serializable
import timber.log.Timber

class DeepLinkResultConsumer : MNConsumer<Any?>, Serializable {
    /**
     * Holds 0 or 1, and only the constructor that ran decides which.
     */
    private val mode: Int
    private val showError: Boolean
    private val callback: MNConsumer<Any?>

    // Handles the result of a deep link
    constructor(callback: MNConsumer<Any?>, showError: Boolean) {
        this.mode = 0
        this.callback = callback
        this.showError = showError
    }

    // Handles a failed deferred deep link request
    constructor(showError: Boolean, callback: MNConsumer<Any?>) {
        this.mode = 1
        this.showError = showError
        this.callback = callback
    }

    @Throws(Throwable::class)
    override fun acceptThrows(value: Any?) {
        when (mode) {
            0 -> {
                val deepLinkResult = value as DeepLinkResult
                LoadingDialog.close()

                if (deepLinkResult.isSuccess) {
                    MNCallback.safeInvoke(callback, true)
                } else {
                    // On failure, the callback gets false only after the error dialog is
                    // dismissed. With showError off, it gets false at once.
                    if (showError) {
                        DialogHelper.showErrorDialog(deepLinkResult.originalError.message) {
                            MNCallback.safeInvoke(callback, false)
                        }
                    } else {
                        MNCallback.safeInvoke(callback, false)
                    }
                }
            }
            else -> {
                val error = value as CommandError
                Timber.e("Deep Link (Deferred) Endpoint Failed: ${error.message}")
                // The state goes back to READY before any dialog is shown, so the reset does not
                // wait for the dialog to be dismissed.
                DeepLinkManager.updateState(DeepLinkState.READY)
                LoadingDialog.close()
                if (showError) {
                    DialogHelper.showErrorDialog(error.message) {
                        // In this mode the callback gets a DeepLinkResult, while mode 0 passes a
                        // Boolean, so the callback has to accept both types.
                        MNCallback.safeInvoke(callback, DeepLinkResult.endpointError(error))
                    }
                } else {
                    MNCallback.safeInvoke(callback, DeepLinkResult.endpointError(error))
                }
            }
        }
    }
}
