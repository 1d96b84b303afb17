/*
 * Permission requests go through the main activity with request code 7001. The main activity must
 * hand every result to onRequestPermissionsResult. Only one callback waits at a time.
 */
package com.syrino.android.presenters.permission

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.contexts.MBApplication

/** Asks for device permissions and tells whether they were granted. */
object DevicePermissionHandler {
    enum class Permission(val manifestName: String) { CAMERA(Manifest.permission.CAMERA), CONTACTS(Manifest.permission.READ_CONTACTS) }

    private const val REQUEST_CODE = 7001
    /**
     * Shared by all callers: a new request before the answer replaces the older callback, which
     * then never hears back.
     */
    private var pending: MNConsumer<in Boolean>? = null

    /** Tells [onResult] at once when granted, else after the member answers the system prompt. */
    @JvmStatic
    fun handlePermission(onResult: MNConsumer<in Boolean>, permission: Permission) {
        val activity = MBApplication.mainActivity
        if (ContextCompat.checkSelfPermission(activity, permission.manifestName) == PackageManager.PERMISSION_GRANTED) {
            onResult.accept(true)
        } else {
            pending = onResult
            ActivityCompat.requestPermissions(activity, arrayOf(permission.manifestName), REQUEST_CODE)
        }
    }

    /** The main activity hands on the system's answer. */
    @JvmStatic
    fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
        if (requestCode != REQUEST_CODE) return
        // A result with no waiting callback is dropped.
        val onResult = pending ?: return
        // Cleared before the call, so a callback that asks again keeps its new entry.
        pending = null
        // An empty result array, as after an interrupted request, counts as denied.
        onResult.accept(grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED)
    }
}
