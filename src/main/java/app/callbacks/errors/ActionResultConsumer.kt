/*
 * Handles the results of many different actions in one consumer: the mode set at construction
 * picks a branch in acceptThrows, and that branch casts the incoming value to the type it expects
 * before acting. Most branches take a CommandError, close the loading dialog first, and then
 * report the error as a dialog or a toast. Other branches open the camera screen or the locked
 * content screen, or only write a log line. If the value passed does not fit the mode's cast,
 * acceptThrows throws instead of handling it.
 */
package app.callbacks.errors

import android.view.animation.Animation
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.camera.screens.CameraFragment
import com.syrino.android.features.course.screens.LockedContentFragment
import com.syrino.android.features.media.attachments.MediaAttachmentModel
import com.syrino.android.models.utils.MoreMenuResult
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.utils.DialogHelper
import com.syrino.android.ui.utils.DialogUtil
import java.io.Serializable
import timber.log.Timber

/**
 * The mode is the only state and does not change after construction; values 0 to 28 each have
 * their own branch, and any other value goes to the else branch.
 */
class ActionResultConsumer(private val mode: Int) : MNConsumer<Any?>, Serializable {
    @Throws(Throwable::class)
    override fun acceptThrows(value: Any?) {
        when (mode) {
            0 -> {
                // The cast is non-null, so a null value throws rather than being treated as false;
                // the camera screen opens only when the value is true.
                val success = value as Boolean
                if (success) {
                    CameraFragment.createForExistingUser(true).show()
                }
            }
            // Unlike most error branches, this one leaves the loading dialog open and shows the
            // error at once.
            1 -> {
                DialogUtil.showError(value as CommandError)
            }
            2 -> {
                val animation = value as Animation?
            }
            3 -> {
                // The nullable cast lets a null error through, and the dialog shows a fixed string
                // resource rather than the error's message, so null input is handled the same as a
                // real error.
                val error = value as CommandError?
                LoadingDialog.close()
                Timber.d("Error initializing FCM")
                DialogHelper.showErrorDialog(R.string.not_unabled_to_retrieve_push_notifications_token)
            }
            4 -> {
                // Here the value is a result, not an error: the loading dialog closes and the
                // locked content screen is shown for that space.
                val space = value as FlexSpace
                LoadingDialog.close()
                FragmentNavigator.showFragment(LockedContentFragment.newInstance(space))
            }
            5 -> {
                val error = value as CommandError
                LoadingDialog.close()
                // Only the message text is passed on here, whereas the DialogUtil branches hand
                // over the whole CommandError.
                DialogHelper.showErrorDialog(error.message)
            }
            6 -> {
                val error = value as CommandError
                LoadingDialog.close()
                DialogUtil.showError(error)
            }
            7 -> {
                val error = value as CommandError
                LoadingDialog.close()
                // Modes 7, 11, 13 and 15 report the error as a toast; the other error branches
                // that close the loading dialog use a dialog.
                ToastUtil.showError(error)
            }
            8 -> {
                val error = value as CommandError
                LoadingDialog.close()
                DialogUtil.showError(error)
            }
            9 -> {
                val url = value as String
            }
            10 -> {
                val error = value as CommandError
                LoadingDialog.close()
                DialogUtil.showError(error)
            }
            11 -> {
                val error = value as CommandError
                LoadingDialog.close()
                ToastUtil.showError(error)
            }
            12 -> {
                val error = value as CommandError
                // Modes 12 and 18 only log a warning, so the user sees nothing and any loading
                // dialog stays as it was.
                Timber.w("Could not follow user: ${error.message}")
            }
            13 -> {
                val error = value as CommandError
                LoadingDialog.close()
                ToastUtil.showError(error)
            }
            14 -> {
                val error = value as CommandError
                LoadingDialog.close()
                DialogUtil.showError(error)
            }
            15 -> {
                val error = value as CommandError
                LoadingDialog.close()
                ToastUtil.showError(error)
            }
            16 -> {
                val result = value as MoreMenuResult
            }
            17 -> {
                val error = value as CommandError
                LoadingDialog.close()
                DialogUtil.showError(error)
            }
            18 -> {
                val error = value as CommandError
                Timber.w("Could not unfollow user: ${error.message}")
            }
            19 -> {
                val error = value as CommandError
                LoadingDialog.close()
                DialogUtil.showError(error)
            }
            20 -> {
                val error = value as CommandError
                LoadingDialog.close()
                DialogUtil.showError(error)
            }
            21 -> {
                val error = value as CommandError
                LoadingDialog.close()
                DialogUtil.showError(error)
            }
            22 -> {
                val error = value as CommandError
                LoadingDialog.close()
                DialogUtil.showError(error)
            }
            23 -> {
                val attachment = value as MediaAttachmentModel
            }
            24 -> {
                val error = value as CommandError
                // This branch does not close the loading dialog before showing the contextual
                // error.
                DialogUtil.showBoostContextualError(error, true)
            }
            25 -> {
                val available = value as Int
            }
            26 -> {
                val success = value as Boolean?
                Timber.d("Handle URL Success: %s", success)
            }
            27 -> {
                val error = value as CommandError
            }
            28 -> {
                val item = value as Any
            }
            else -> {
                val error = value as CommandError
            }
        }
    }
}
