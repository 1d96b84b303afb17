/*
 * Builds a LiveSpeakerView inside a Robolectric ComponentActivity and taps its camera and mic
 * badges. Each tap is checked for the toggled state, the badge's right-hand icon resource and the
 * visibility of the view's parts. The fields are set when the test class is constructed, and JUnit
 * constructs a new instance for every test, so each test starts with a new view in its initial
 * state.
 */
package app.live.controls

import android.view.View
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.live.views.ui.LiveSpeakerView
import com.syrino.android.ui.views.BadgeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LiveSpeakerClickListenerTest {
    private val speaker = LiveSpeakerView(Robolectric.buildActivity(androidx.activity.ComponentActivity::class.java).setup().get())
    private val camera = speaker.findViewById<BadgeView>(R.id.camera_badge)!!
    private val mic = speaker.findViewById<BadgeView>(R.id.mic_badge)!!

    /**
     * Robolectric's drawable shadow records the resource a drawable was created from, so icons can
     * be compared with R.drawable ids.
     */
    private fun icon(badge: BadgeView) = shadowOf(badge.rightIcon.drawable).createdFromResId

    @Test fun theCameraToggleShowsTheAvatarOnlyWhileTheCameraIsOff() {
        // Starting from camera on, the first tap turns it off, shows the off-camera container and
        // the avatar; the second tap turns it back on and hides the avatar.
        camera.performClick()
        assertFalse(speaker.isCameraEnabled)
        assertEquals(R.drawable.ic_video_off, icon(camera))
        assertEquals(View.VISIBLE, speaker.cameraOffContainer.visibility)
        assertEquals(View.VISIBLE, speaker.avatarView.visibility)
        camera.performClick()
        assertTrue(speaker.isCameraEnabled)
        assertEquals(R.drawable.ic_video_on, icon(camera))
        assertEquals(View.GONE, speaker.avatarView.visibility)
    }

    @Test fun theMicToggleTellsItsListenerTheNewState() {
        val states = mutableListOf<Boolean>()
        // The listener asserts that the view already holds the value it receives, so the mic state
        // is updated before the listener is called.
        speaker.micToggledClickListener = MNConsumer { states += it; assertEquals(it, speaker.isMicEnabled) }
        mic.performClick()
        assertEquals(R.drawable.ic_mic_off, icon(mic))
        mic.performClick()
        // Two taps from the initial mic-on state report off, then on.
        assertEquals(listOf(false, true), states)
        assertEquals(R.drawable.ic_mic_on, icon(mic))
    }
}
