/*
 * Builds a speaker tile from a video render view and an inflated layout, then hooks the camera and
 * microphone badges to click listeners. Kotlin runs initializers in declaration order, so the
 * render view is added before the layout is inflated. It therefore sits lowest in the frame, and
 * the inflated views draw over it. The microphone consumer starts as a no-op, so a toggle reported
 * before a screen sets it goes nowhere.
 */
package com.syrino.android.features.live.views.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.live.controls.LiveSpeakerClickListener
import com.amazonaws.services.chime.sdk.meetings.audiovideo.video.DefaultVideoRenderView
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.ui.views.BadgeView

/**
 * A speaker's tile in a live space: their video, or their avatar over the camera-off backdrop, and
 * camera and microphone badges that toggle them.
 */
class LiveSpeakerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * Both flags start true, matching the "on" icons given to the badges in init.
     */
    var isCameraEnabled = true
    var isMicEnabled = true

    /** Told the microphone's new state each time it is toggled. */
    var micToggledClickListener = MNConsumer<Boolean> { }

    val video = DefaultVideoRenderView(context).also { addView(it) }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_live_speaker, this, true)
        // The !! makes a layout without either badge id fail when the tile is built, not on a
        // later tap.
        val cameraBadge = findViewById<BadgeView>(R.id.camera_badge)!!
        val micBadge = findViewById<BadgeView>(R.id.mic_badge)!!
        cameraBadge.setRightIcon(R.drawable.ic_video_on)
        micBadge.setRightIcon(R.drawable.ic_mic_on)
        // Each listener is built from this tile, its own badge and a case number: 0 for the
        // camera, 1 for the microphone.
        cameraBadge.setOnClickListener(LiveSpeakerClickListener(this, cameraBadge, 0))
        micBadge.setOnClickListener(LiveSpeakerClickListener(this, micBadge, 1))
    }

    /**
     * Looked up again on every read rather than cached; the !! throws if the layout lacks the id.
     */
    val cameraOffContainer: View get() = findViewById(R.id.camera_off_container)!!
    val avatarView: View get() = findViewById(R.id.avatar)!!
}
