/*
 * Builds the host's pre-live column from top to bottom: an engagement-boost text and spinner, a
 * camera preview, a mic meter and a spacer, then upgrade and switch-camera buttons and four option
 * check boxes. Every control reports to a ReadyToGoCreatorConsumer with this fragment and a fixed
 * index. The view finishes by requesting the live space's usage with consumers 0 and 1. The blur
 * choice is kept in shared preferences, so it survives between visits.
 */
package com.syrino.android.features.live.views.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Space
import app.live.callbacks.ReadyToGoCreatorConsumer
import com.amazonaws.services.chime.sdk.meetings.audiovideo.video.capture.CameraCaptureSource
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.spaces.LiveSpaceImpl
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.live.views.ui.LiveSpeakerView
import com.syrino.android.models.utils.SharedPrefUtil
import com.syrino.android.ui.components.DividerModel
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.components.TextComponent
import com.syrino.android.ui.components.TextModel
import com.syrino.android.ui.components.ViewComponent
import com.syrino.android.ui.components.ViewComponentModel
import com.syrino.android.ui.components.containers.HorizontalSplitContainerModel
import com.syrino.android.ui.fragments.MBFragment

/** The host's checks before going live. */
class ReadyToGoCreatorFragment : MBFragment() {
    /**
     * Set only by create, which must run before the view is made.
     */
    private lateinit var space: LiveSpaceImpl
    lateinit var engagementBoostText: TextComponent
    lateinit var engagementBoostContainer: ViewComponent
    lateinit var engagementBoostSpinner: ViewComponent
    lateinit var footerSpacer: ViewComponent
    lateinit var cameraPreviewComponent: ViewComponent
    lateinit var mediaSetupComponent: MediaSetupComponent
    val cameraCaptureSource = CameraCaptureSource()
    /**
     * A Lazy, so the action that pops the back stack is built only when its value is first read.
     */
    val upgradeAction = lazy { MNAction { FragmentNavigator.handleBackPressed() } }

    fun getLiveSpace() = space

    fun resolveString(resId: Int, vararg args: Any?) = getString(resId, *args)

    /**
     * Writes the same key that the blur check box reads for its starting state.
     */
    fun setBlurEnabled(enabled: Boolean) = SharedPrefUtil.putBoolean(BLUR, enabled)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        engagementBoostText = TextComponent(context, TextModel()).apply { renderAndPopulate() }
        // The boost container starts gone and wraps the text view, which is already rendered.
        engagementBoostContainer = ViewComponent(engagementBoostText.rootView, HorizontalSplitContainerModel().apply { gone() })
        engagementBoostSpinner = ViewComponent(ProgressBar(context))
        footerSpacer = ViewComponent(Space(context), DividerModel().apply { gone() })
        cameraPreviewComponent = ViewComponent(LiveSpeakerView(context))
        mediaSetupComponent = MediaSetupComponent(context)
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // Added in list order, so the column runs boost, spinner, preview, mic meter and spacer,
        // with the buttons after them.
        listOf(engagementBoostContainer, engagementBoostSpinner, cameraPreviewComponent, mediaSetupComponent, footerSpacer).forEach {
            it.renderAndPopulate()
            column.addView(it.rootView)
        }
        column.addView(button(R.string.live_upgrade) { ReadyToGoCreatorConsumer(this, 3).accept(LegacyButtonModel()) })
        column.addView(button(R.string.live_switch_camera) {
            // Switches to the first camera that is not the current capture device.
            ReadyToGoCreatorConsumer(this, 4).accept(cameraCaptureSource.cameras.first { it != cameraCaptureSource.device })
        })
        listOf(
            R.string.live_mirror to false, R.string.live_blur to SharedPrefUtil.getBoolean(BLUR, false),
            R.string.live_voice_focus to space.voiceFocus, R.string.live_mic_meter to false
        ).forEachIndexed { i, (label, checked) ->
            column.addView(CheckBox(context).apply {
                setText(label)
                // Checked before the listener is attached, so the starting state is not reported
                // to the consumer.
                isChecked = checked
                // The index is 5 plus the box's position: mirror 5, blur 6, voice focus 7, mic
                // meter 8.
                setOnCheckedChangeListener { _, on -> ReadyToGoCreatorConsumer(this@ReadyToGoCreatorFragment, 5 + i).accept(on) }
            })
        }
        NetworkPresenter.getLiveSpaceUsage(this, ReadyToGoCreatorConsumer(this, 0), ReadyToGoCreatorConsumer(this, 1))
        return column
    }

    /**
     * Creates a button with the given label that runs onClick on each tap.
     */
    private fun button(label: Int, onClick: () -> Unit) = Button(context).apply {
        setText(label)
        setOnClickListener { onClick() }
    }

    companion object {
        private const val BLUR = "live_background_blur"

        @JvmStatic fun create(space: LiveSpaceImpl) = ReadyToGoCreatorFragment().apply { this.space = space }
    }
}

/** The media setup's mic meter, shown while enabled. */
class MediaSetupComponent(context: Context) :
    ViewComponent(ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal), ViewComponentModel().apply { gone() }) {
    // Shows the meter through its model when enabled, and sets it to gone otherwise.
    fun enableMicMeter(enabled: Boolean) = if (enabled) model.show() else model.gone()
}
