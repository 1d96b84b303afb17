// Stand-in for the Chime SDK's media device (a camera or a microphone) and its type, which can't be had here.
package com.amazonaws.services.chime.sdk.meetings.device

data class MediaDevice(val label: String, val type: MediaDeviceType? = null)

/**
 * Only the two camera types exist here; the Chime SDK's enum also has audio device types.
 */
enum class MediaDeviceType { VIDEO_FRONT_CAMERA, VIDEO_BACK_CAMERA }
