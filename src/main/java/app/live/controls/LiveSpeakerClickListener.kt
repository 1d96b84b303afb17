/*
 * Handles clicks on a live speaker's badge. The mode picks the action: 0 toggles the
 * LiveSpeakerView's camera flag, and any other value toggles its microphone flag. Each click reads
 * the current flag, flips it, and changes the badge icon to show the new state.
 */
package app.live.controls

import android.view.View
import com.syrino.android.R
import com.syrino.android.extensions.gone
import com.syrino.android.extensions.visible
import com.syrino.android.features.live.views.ui.LiveSpeakerView
import com.syrino.android.ui.views.BadgeView

class LiveSpeakerClickListener(private val speakerView: LiveSpeakerView, private val badgeView: BadgeView, private val mode: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            // Toggles the camera, showing the avatar while the camera is off
            0 -> {
                // The flag, the badge icon and both views change together in every branch; leaving
                // out one of these steps would make the badge and the tile show different states.
                if (speakerView.isCameraEnabled) {
                    speakerView.isCameraEnabled = false
                    badgeView.setRightIcon(R.drawable.ic_video_off)
                    speakerView.cameraOffContainer.visible()
                    speakerView.avatarView.visible()
                } else {
                    speakerView.isCameraEnabled = true
                    badgeView.setRightIcon(R.drawable.ic_video_on)
                    speakerView.cameraOffContainer.gone()
                    speakerView.avatarView.gone()
                }
            }
            // Toggles the microphone and notifies the listener
            else -> {
                if (speakerView.isMicEnabled) {
                    speakerView.isMicEnabled = false
                    // On every click the listener gets the new value, false here, and it gets it
                    // before the badge icon changes.
                    speakerView.micToggledClickListener.accept(false)
                    badgeView.setRightIcon(R.drawable.ic_mic_off)
                } else {
                    speakerView.isMicEnabled = true
                    speakerView.micToggledClickListener.accept(true)
                    badgeView.setRightIcon(R.drawable.ic_mic_on)
                }
            }
        }
    }
}
