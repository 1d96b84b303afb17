/*
 * Maps an integer kind to one fixed reaction to a value passed through acceptThrows, such as a
 * debug log, an error dialog or toast, opening a browser link, starting an onboarding strategy, or
 * opening the main activity's drawer. Each branch first casts the value to the type its kind
 * expects, so a value of the wrong type raises ClassCastException before any side effect runs. The
 * dispatcher holds only its kind, so a serialized copy comes back with the same behaviour.
 */
package app.actions

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.navigation.deeplink.DeepLinkResult
import com.syrino.android.app.network.CommandError
import com.syrino.android.contexts.MBApplication
import com.syrino.android.features.onboarding.external.component.ExternalSignedInAsModel
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.components.LegacyButtonComponent
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.components.NavigationButtonModel
import com.syrino.android.ui.components.PriceModel
import com.syrino.android.ui.components.TextModel
import com.syrino.android.ui.components.subcomponent.title.AvatarGutterModel
import com.syrino.android.ui.components.subcomponent.title.BadgeGutterModel
import com.syrino.android.ui.components.subcomponent.title.IconGutterModel
import com.syrino.android.ui.components.subcomponent.title.PersonGutterModel
import com.syrino.android.ui.components.subcomponent.title.TextGutterModel
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.utils.DialogUtil
import timber.log.Timber
import java.io.Serializable

// Handles a click or callback result; [kind] selects the action, many of which do nothing.
class ClickDispatcher(val kind: Int): MNConsumer<Any>, Serializable {
    /**
     * Because the parameter is the non-null Kotlin type Any, a null argument fails at entry before
     * any branch is chosen.
     */
    override fun acceptThrows(value: Any) {
        when (this.kind) {
            // Kind 0 only checks that the value is a CommandError, while kind 1 accepts any value
            // and does nothing with it.
            0 -> { value as CommandError }
            1 -> {}
            2 -> Timber.d(value as CommandError)
            3 -> { value as ExternalSignedInAsModel
                // Only the value's type is checked; the model's contents do not affect which
                // strategy begins.
                ExternalOnboarding.navigator.beginStrategy(ExternalOnboardingStrategy.ACCOUNT_MANAGEMENT)
            }
            4 -> { value as TextModel
                // Kinds 4 and 5 open links read from AppConfig, and the clicked TextModel plays no
                // part in which link opens.
                AppUtil.launchBrowser(AppConfig.getPrivacyPolicyLink())
            }
            5 -> { value as TextModel
                AppUtil.launchBrowser(AppConfig.getTermsOfUseLink())
            }
            6 -> { value as PriceModel }
            7 -> { value as PriceModel }
            8 -> { value as PriceModel }
            // Kinds 9 and 11 show the error dialog straight away without closing the loading
            // dialog first, unlike kind 17.
            9 -> DialogUtil.showError(value as CommandError)
            // Kinds 10 and 12 open the same help page and differ only in the clicked type they
            // accept.
            10 -> { value as LegacyButtonComponent
                AppUtil.launchBrowser(AppConfig.getHelpPageLink())
            }
            11 -> DialogUtil.showError(value as CommandError)
            12 -> { value as LegacyButtonModel
                AppUtil.launchBrowser(AppConfig.getHelpPageLink())
            }
            13 -> { value as NavigationButtonModel }
            14 -> { value as NavigationButtonModel }
            // Only the error's message fills the %s, so a message of "timeout" logs "Default Error
            // Handler Invoked. Error: timeout".
            15 -> Timber.Forest.d("Default Error Handler Invoked. Error: %s", (value as CommandError).message)
            16 -> { value as DeepLinkResult }
            17 -> { value as CommandError
                // The loading dialog closes before the error dialog opens. MultiAction
                // with kind 6 handles the dialog's result.
                LoadingDialog.close()
                DialogUtil.showError(value, MultiAction(6))
            }
            18 -> { value as Boolean }
            19 -> ToastUtil.showError(value as CommandError)
            // Kinds 20 to 27 and the else branch only check the gutter model's type; an unlisted
            // kind such as 29 or -1 falls to else and must receive a TextGutterModel.
            20 -> { value as IconGutterModel }
            21 -> { value as TextGutterModel }
            22 -> { value as AvatarGutterModel }
            23 -> { value as TextGutterModel }
            24 -> { value as TextGutterModel }
            25 -> { value as PersonGutterModel }
            26 -> { value as BadgeGutterModel }
            27 -> { value as IconGutterModel }
            28 -> { value as IconGutterModel
                Timber.Forest.d("Opening Drawer...")
                MBApplication.mainActivity.openDrawer(true)
            }
            else -> { value as TextGutterModel }
        }
    }
}
