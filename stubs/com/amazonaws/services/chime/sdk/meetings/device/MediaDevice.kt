// Stand-in for the Chime SDK's media device (a camera or a microphone), which can't be had here.
package com.amazonaws.services.chime.sdk.meetings.device

data class MediaDevice(val label: String)
