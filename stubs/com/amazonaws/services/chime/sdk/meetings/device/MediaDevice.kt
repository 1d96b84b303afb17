// Stand-in for the Chime SDK's media device (a camera or microphone), which can't be had here: its label only.
package com.amazonaws.services.chime.sdk.meetings.device

data class MediaDevice(val label: String) {
    override fun toString() = label
}
