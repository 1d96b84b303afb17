/*
 * Builds AlertDialogs on the main activity for errors, a refused permission and a space
 * restriction. Each error overload reduces its input to a message string and ends in the
 * three-argument showErrorDialog, which adds the error title and an OK button. The permission
 * dialog offers a settings button that runs NavigationShortcutAction(9), and a cancel button that
 * only closes.
 */
package com.syrino.android.ui.utils

import androidx.appcompat.app.AlertDialog
import app.live.callbacks.NavigationShortcutAction
import com.syrino.android.R
import com.syrino.android.app.models.spaces.api.Space
import com.syrino.android.contexts.MBApplication
import com.syrino.android.presenters.permission.DevicePermissionHandler

/** Shows the app's standard dialogs on the main activity. */
object DialogHelper {
    @JvmStatic
    fun showErrorDialog(messageRes: Int) = showErrorDialog(MBApplication.context.getString(messageRes))

    @JvmStatic
    fun showErrorDialog(error: Throwable) = showErrorDialog(error.message ?: error.toString())

    @JvmStatic
    fun showErrorDialog(message: String, onDismiss: (() -> Unit)? = null) {
        AlertDialog.Builder(MBApplication.mainActivity)
            .setTitle(R.string.error)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { onDismiss?.invoke() }
            .show()
    }

    /** Tells that [permission] was refused, with a way to the app's settings to grant it. */
    @JvmStatic
    fun showPermissionDeniedDialog(permission: DevicePermissionHandler.Permission) {
        val context = MBApplication.mainActivity
        AlertDialog.Builder(context)
            .setTitle(R.string.permission_denied_title)
            .setMessage(context.getString(R.string.permission_denied_message, permission.name.lowercase()))
            .setPositiveButton(R.string.open_settings) { _, _ -> NavigationShortcutAction(9).run() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    @JvmStatic
    fun showSpaceOnlyQuickPostsDialog(space: Space) = AlertDialog.Builder(MBApplication.mainActivity)
        .setMessage(MBApplication.context.getString(R.string.space_only_quick_posts, space.name)).setPositiveButton(android.R.string.ok, null).show()
}
