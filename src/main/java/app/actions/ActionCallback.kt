/*
 * Two completion actions that cast their untyped fields according to code: one clears a busy
 * button or finishes an onboarding step, the other buys a card's bundle or closes a wallet
 * purchase. Each code must come with fields of the matching types, or running throws
 * ClassCastException.
 */
package app.actions

import app.holders.HolderAction
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.data.json.finance.PlanData
import com.syrino.android.features.carousel.adapters.DiscoveryCardAdapter.BundleViewHolder
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingFooterModel
import com.syrino.android.features.onboarding.external.screens.ExternalNetworkNameFragmentModel
import com.syrino.android.features.web3.components.ConfirmWalletModel
import com.syrino.android.models.utils.ToastUtil

/** [code] 2: a space joined, 7: a network created. */
class ActionCallback(val owner: Any, private val model: Any, private val code: Int) : MNAction {
    override fun runThrows() {
        // Only code 2 stops here; every other code reads owner and model as onboarding types.
        if (code == 2) return (model as ButtonModel).markBusy(false)
        (owner as ExternalOnboardingFooterModel).markNextButtonBusy(false)
        (model as ExternalNetworkNameFragmentModel).strategy.goForward()
    }
}

/** [code] 10: a card's purchase confirmed; 12, 13: a wallet purchase done. */
class BundleActionCallback(private val target: Any, private val model: Any, private val code: Int, private val arg: Any) : MNAction {
    override fun runThrows() {
        // Code 10 passes buyBundle a HolderAction on the same holder; every other code needs
        // target to be an MNAction.
        if (code == 10) return (target as BundleViewHolder).buyBundle(model as BundleData, arg as PlanData, HolderAction(target, 3))
        (model as ConfirmWalletModel).markIdle()
        (target as MNAction).run()
        ToastUtil.showDefault(R.string.purchase_completed)
    }
}
