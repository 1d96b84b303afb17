// Stand-in for the Chime SDK's camera capture source, a device that can't run here: the cameras and the one in use.
package com.amazonaws.services.chime.sdk.meetings.audiovideo.video.capture

import com.amazonaws.services.chime.sdk.meetings.device.MediaDevice
import com.amazonaws.services.chime.sdk.meetings.device.MediaDeviceType

class CameraCaptureSource {
    /**
     * The camera list is fixed here, with the front camera chosen first; the Chime SDK's source
     * uses the device's real cameras.
     */
    val cameras = listOf(MediaDevice("front", MediaDeviceType.VIDEO_FRONT_CAMERA), MediaDevice("back", MediaDeviceType.VIDEO_BACK_CAMERA))
    var device = cameras[0]
        private set

    fun setDevice(device: MediaDevice) {
        this.device = device
    }
}
