/*
 * Drives a promo card's join button through one serializable action class whose type selects the
 * step. Type 0 shows a spinner and opens the space's about view, and types 1–3 are small follow-up
 * steps passed to other calls as callbacks. Any other type runs the main join flow. That flow
 * refuses token-gated plans with a warning and uses the model's busy flag to block re-entry. It
 * then picks a path from the space's state: join, member options, an about view or bundle fetch
 * for paid spaces, or an invite request. Every path receives a type-2 instance that marks the
 * model idle and dirty when run.
 */
package app.callbacks2

import app.actions.CodeAction
import app.actions2.DispatchAction
import app.navigation.restore.SwitchAction
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.content.shared.PromoCardComponent
import com.syrino.android.models.utils.ToastUtil
import java.io.Serializable

class PromoCardJoinAction(val component: PromoCardComponent, val type: Int) : MNAction, Serializable {
  @Throws(Exception::class)
  override fun runThrows() {
    when (type) {
      0 -> {
        component.binding().leftButton.showSpinner()
        // The type-1 action stops the spinner, the type-1 consumer stops it and shows an error
        // dialog, and the type-2 consumer marks the model dirty.
        component.model.flexSpace.showSpaceAbout(PromoCardJoinAction(component, 1), PromoCardResultConsumer(component, 1), PromoCardResultConsumer(component, 2), false)
        return
      }
      1 -> {
        component.binding().leftButton.showSpinner(false)
        return
      }
      2 -> {
        component.model.markIdle()
        component.model.markDirty()
        return
      }
      3 -> {
        // The type-0 consumer handles the joined result by navigating to the space.
        NetworkPresenter.joinFlexSpace(component, component.model.flexSpace.id, PromoCardResultConsumer(component, 0), CodeAction(22))
        return
      }
    }
    // Types 0–3 return above, so only other types reach the main flow.
    if (component.model.flexSpace.suggestedPlan.isTokenGated()) {
      ToastUtil.showWarning(MNString.fromStringRes(2131953406))
    } else {
      // A second tap while busy does nothing; the busy flag is cleared only by the type-2 step's
      // markIdle.
      if (component.model.isBusy()) {
        return
      }
      component.model.markBusy()
      val promoCardJoinAction = PromoCardJoinAction(component, 2)
      // needsJoin is checked before membership, so a space that needs joining takes this path even
      // if it is also public.
      if (component.needsJoin()) {
        val switchAction = SwitchAction(component, promoCardJoinAction, 14)
        component.model.flexSpace.join(component, DispatchAction(switchAction, 19), PromoCardCallback(promoCardJoinAction, 7))
      } else if (component.model.flexSpace.isMember() || component.model.flexSpace.isPublic()) {
        if (component.model.flexSpace.isMember()) {
          component.openMemberOptions(promoCardJoinAction)
        } else {
          val switchAction = SwitchAction(component, promoCardJoinAction, 14)
          component.model.flexSpace.join(component, DispatchAction(switchAction, 19), PromoCardCallback(promoCardJoinAction, 7))
        }
      } else if (component.model.flexSpace.isPaid()) {
        // When digital plans can't be purchased and the suggested plan is paid, the about view
        // opens with false; multiple-bundle plans open it with true; otherwise the single bundle
        // is fetched by id.
        if (!Network.intermediate(true).canPurchaseDigitalPlans() && component.model.flexSpace.suggestedPlan.isPaid()) {
          component.model.flexSpace.showSpaceAbout(PromoCardAction(promoCardJoinAction, 0), PromoCardCallback(promoCardJoinAction, 0), PromoCardCallback(promoCardJoinAction, 1), false)
        } else if (component.model.flexSpace.isSuggestedPlanBundleTypeMultiple()) {
          component.model.flexSpace.showSpaceAbout(PromoCardAction(promoCardJoinAction, 1), PromoCardCallback(promoCardJoinAction, 2), PromoCardCallback(promoCardJoinAction, 3), true)
        } else {
          NetworkPresenter.getBundle(component, component.model.flexSpace.suggestedPlan.bundleId, null, PromoCardInviteCallback(component, promoCardJoinAction), PromoCardCallback(promoCardJoinAction, 4))
        }
      } else {
        NetworkPresenter.requestInviteForSpace(component, component.model.flexSpace.id, PromoCardInviteCallback(promoCardJoinAction, component), PromoCardCallback(promoCardJoinAction, 6))
      }
    }
  }
}
