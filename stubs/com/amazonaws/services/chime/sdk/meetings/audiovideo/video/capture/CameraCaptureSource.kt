// Stand-in for the Chime SDK's camera capture source, a device that can't run here: the device's
// cameras, and the one it captures from.
package com.amazonaws.services.chime.sdk.meetings.audiovideo.video.capture

import com.amazonaws.services.chime.sdk.meetings.device.MediaDevice

class CameraCaptureSource {
    val cameras = listOf(MediaDevice("Front camera"), MediaDevice("Back camera"))
    var device = cameras[0]
        private set

    fun setDevice(device: MediaDevice) {
        this.device = device
    }
}
