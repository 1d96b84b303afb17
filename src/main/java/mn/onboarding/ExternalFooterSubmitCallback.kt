/*
 * Ends a footer submission: the next button stops being busy in every case, then a null error
 * moves onboarding forward and a non-null one shows in an error dialog.
 */
package mn.onboarding

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingFooterModel
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.ui.utils.DialogUtil

class ExternalFooterSubmitCallback(val footer: ExternalOnboardingFooterModel, val kind: Int) : MNConsumer<CommandError?> {
    override fun acceptThrows(value: CommandError?) {
        footer.markNextButtonBusy(false)
        if (value == null) ExternalOnboarding.navigator.goForward() else DialogUtil.showError(value)
    }
}
