/*
 * Reacts to callbacks from a ReadyToGoCreatorFragment. The integer action code fixed at
 * construction decides how the untyped data is read and which fragment state changes. Codes 0 and
 * 1 handle a LiveSpaceUsageData result and a CommandError. The other codes handle the
 * business-mode info, the upgrade button and the camera device, mirror, blur, voice-focus and
 * mic-meter settings. Each branch casts data to the type it expects, so a code paired with the
 * wrong payload throws ClassCastException.
 */
package app.live.callbacks

import com.amazonaws.services.chime.sdk.meetings.device.MediaDevice
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.live.data.LiveSpaceUsageData
import com.syrino.android.features.live.views.fragments.ReadyToGoCreatorFragment
import com.syrino.android.features.live.views.ui.LiveSpeakerView
import com.syrino.android.features.webui.WebUiNavigator
import com.syrino.android.ui.components.CheckBoxModel
import com.syrino.android.ui.components.DividerModel
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.components.containers.HorizontalSplitContainerModel
import com.syrino.android.ui.utils.DialogUtil
import java.io.Serializable
import java.time.temporal.ChronoUnit

class ReadyToGoCreatorConsumer(
        private val fragment: ReadyToGoCreatorFragment,
        private val action: Int
) : MNConsumer<Any?>, Serializable {
    override fun acceptThrows(data: Any?) {
        when(action) {
            0 -> {
                val engagementBoostData = data as LiveSpaceUsageData
                if (engagementBoostData.isNotEmpty()) {
                    with(fragment.engagementBoostText.model) {
                        val remaining = engagementBoostData.remainingHours
                        val maxAttendees = engagementBoostData.maxAttendees
                        // Splits fractional hours into whole hours and minutes. For example, 2.5
                        // gives 2 hours and 0.5 × 60 = 30 minutes. A negative remainder such as
                        // -0.5 truncates to 0 hours and gives -30 minutes, which is clamped to 0.
                        val hrsRemaining = remaining.toInt().coerceAtLeast(0)
                        val minsRemaining = ((remaining - hrsRemaining) * ChronoUnit.MINUTES.duration.seconds)
                                .toInt().coerceAtLeast(0)

                        setText(
                                MNString.fromString(fragment.resolveString(
                                        R.string.live_space_organiser_preflight_engagement_usage,
                                        hrsRemaining,
                                        minsRemaining,
                                        maxAttendees
                                ))
                        )
                        markDirty()
                    }

                    (fragment.engagementBoostContainer.model as HorizontalSplitContainerModel).show()
                }
                // The spinner is hidden whether or not the usage data was empty, but only
                // non-empty data shows the boost container.
                fragment.engagementBoostSpinner.model.gone()
            }
            1 -> {
                val error = data as CommandError
                // On error no usage text is set: the spinner is hidden and the footer spacer is
                // shown.
                fragment.engagementBoostSpinner.model.gone()
                (fragment.footerSpacer.model as DividerModel).show()
            }
            2 -> {
                with(data as CheckBoxModel) {
                    DialogUtil.showInfo(MNString.fromStringRes(R.string.live_space_organiser_settings_business_mode_info_text, fragment.getLiveSpace().parentSpace.siloName))
                }
            }
            3 -> {
                val upgradeActionModel = data as LegacyButtonModel

                // The fragment's upgrade action runs before the billing upgrade web UI is opened.
                fragment.upgradeAction.value.run()

                WebUiNavigator.inNetwork().settingsBillingUpgrade().show()
            }
            4 -> {
                val mediaDevice = data as MediaDevice
                fragment.cameraCaptureSource.setDevice(mediaDevice)
            }
            5 -> {
                // The flag goes to the preview's video, which requires the wrapped view to be a
                // LiveSpeakerView.
                val mirror = data as Boolean
                ((fragment.cameraPreviewComponent.wrappedView) as LiveSpeakerView).video.mirror = mirror
            }
            6 -> {
                fragment.setBlurEnabled(data as Boolean)
            }
            7 -> {
                val enabled = data as Boolean
                fragment.getLiveSpace().setVoiceFocusEnabled(enabled)
            }
            else -> {
                // Every action code other than 0 to 7 toggles the mic meter and expects a Boolean
                // payload.
                fragment.mediaSetupComponent.enableMicMeter(data as Boolean)
            }
        }
    }
}
