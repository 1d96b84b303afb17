/*
 * Two small callbacks. The first opens the camera screen for an existing user when the permission
 * result is true and does nothing when it is false. The second writes the stored log-line count to
 * the info log.
 */
package com.syrino.android.features.chat.fragments

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.camera.screens.CameraFragment
import timber.log.Timber

/** A granted camera opens the camera for the member's avatar; [mode] is 19, the one use there is. */
class PermissionResultCallback(private val mode: Int) : MNConsumer<Boolean> {
    override fun acceptThrows(value: Boolean) {
        if (value) CameraFragment.createForExistingUser(true).show()
    }
}

/** Logs how many log lines the device keeps; [mode] is 2, the one use there is. */
class LogCountCallback(private val mode: Int) : (Int) -> Unit {
    override fun invoke(count: Int) = Timber.i("%d log lines stored", count)
}
