/*
 * Groups the live broadcast's media setup. It has a model of camera choice and mirroring, check
 * box and progress components built on the given context, and a composite that works through a
 * list of device permissions.
 */
package com.syrino.android.features.live.components

import android.content.Context
import app.consumers.MultiActionConsumer
import com.amazonaws.services.chime.sdk.meetings.device.MediaDevice
import com.syrino.android.features.media.progress.ProgressBarComponent
import com.syrino.android.features.media.progress.ProgressBarModel
import com.syrino.android.presenters.permission.DevicePermissionHandler
import com.syrino.android.ui.components.CheckBoxComponent
import com.syrino.android.ui.components.CheckBoxModel

class LiveBroadcastMediaSetupModel {
    var selectedCamera: MediaDevice? = null
    var isCameraMirrored = false
}

class LiveBroadcastMediaSetupComposite(context: Context) {
    val model = LiveBroadcastMediaSetupModel()
    val mirrorCheckBox = CheckBoxComponent(context, CheckBoxModel())
    val progressComponent = ProgressBarComponent(context, ProgressBarModel())
}

class PermissionsRequestComposite(permissions: List<DevicePermissionHandler.Permission>) {
    val pendingPermissions = permissions.toMutableList()

    /**
     * Handles only the first pending permission and does not remove it here; when none are left it
     * returns null without calling the handler.
     */
    fun refreshPermissions() = pendingPermissions.firstOrNull()?.let { DevicePermissionHandler.handlePermission(MultiActionConsumer(this, it, 27), it) }
}
