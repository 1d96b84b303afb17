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
import com.syrino.android.ui.components.LegacyButtonComponent
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.components.TextComponent
import com.syrino.android.ui.components.TextModel
import com.syrino.android.ui.components.ViewComponent
import com.syrino.android.ui.components.ViewComponentModel
import com.syrino.android.ui.components.containers.HorizontalSplitContainerComponent
import com.syrino.android.ui.components.containers.HorizontalSplitContainerModel
import com.syrino.android.ui.fragments.MBFragment

/** The host's checks before going live: the engagement boost left, the camera and its preview, blur, voice focus and the mic meter. */
class ReadyToGoCreatorFragment : MBFragment() {
    private lateinit var space: LiveSpaceImpl
    lateinit var engagementBoostText: TextComponent
    lateinit var engagementBoostContainer: HorizontalSplitContainerComponent
    lateinit var engagementBoostSpinner: ViewComponent
    lateinit var footerSpacer: ViewComponent
    lateinit var cameraPreviewComponent: ViewComponent
    lateinit var mediaSetupComponent: MediaSetupComponent
    val cameraCaptureSource = CameraCaptureSource()
    /** The member leaves the pre-flight for the upgrade page. */
    val upgradeAction = lazy { MNAction { FragmentNavigator.handleBackPressed() } }

    fun getLiveSpace() = space

    fun resolveString(resId: Int, vararg args: Any?) = getString(resId, *args)

    fun setBlurEnabled(enabled: Boolean) = SharedPrefUtil.putBoolean(BLUR_KEY, enabled)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val upgrade = LegacyButtonComponent(context, LegacyButtonModel(getString(R.string.live_preflight_upgrade)))
        engagementBoostText = TextComponent(context, TextModel())
        engagementBoostContainer = HorizontalSplitContainerComponent(engagementBoostText, upgrade, HorizontalSplitContainerModel().apply { gone() })
        upgrade.rootView.setOnClickListener { ReadyToGoCreatorConsumer(this, 3).accept(upgrade.model) }
        engagementBoostSpinner = ViewComponent(ProgressBar(context))
        footerSpacer = ViewComponent(Space(context), DividerModel().apply { gone() })
        cameraPreviewComponent = ViewComponent(LiveSpeakerView(context))
        mediaSetupComponent = MediaSetupComponent(context)
        val switchCamera = Button(context).apply {
            setText(R.string.live_preflight_switch_camera)
            setOnClickListener {
                ReadyToGoCreatorConsumer(this@ReadyToGoCreatorFragment, 4).accept(cameraCaptureSource.cameras.first { it != cameraCaptureSource.device })
            }
        }
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        listOf(engagementBoostContainer, engagementBoostSpinner, cameraPreviewComponent, mediaSetupComponent, footerSpacer).forEach {
            it.renderAndPopulate()
            column.addView(it.rootView)
        }
        column.addView(switchCamera)
        listOf(
            R.string.live_preflight_mirror to false, R.string.live_preflight_blur to SharedPrefUtil.getBoolean(BLUR_KEY, false),
            R.string.live_preflight_voice_focus to space.voiceFocus, R.string.live_preflight_mic_meter to false
        ).forEachIndexed { i, (label, checked) ->
            column.addView(CheckBox(context).apply {
                setText(label)
                isChecked = checked
                setOnCheckedChangeListener { _, on -> ReadyToGoCreatorConsumer(this@ReadyToGoCreatorFragment, 5 + i).accept(on) }
            })
        }
        NetworkPresenter.getLiveSpaceUsage(this, ReadyToGoCreatorConsumer(this, 0), ReadyToGoCreatorConsumer(this, 1))
        return column
    }

    companion object {
        private const val BLUR_KEY = "live_background_blur"

        @JvmStatic fun create(space: LiveSpaceImpl) = ReadyToGoCreatorFragment().apply { this.space = space }
    }
}

/** The live media setup's mic meter: a level bar that shows while enabled. */
class MediaSetupComponent(context: Context) :
    ViewComponent(ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal), ViewComponentModel().apply { gone() }) {
    fun enableMicMeter(enabled: Boolean) = if (enabled) model.show() else model.gone()
}
