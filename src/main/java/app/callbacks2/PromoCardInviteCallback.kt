/*
 * Handles the successful answers of the promo card join flow in one serializable class, using a
 * private flag that is set by whichever public constructor was called.
 */
package app.callbacks2

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.features.content.shared.PromoCardComponent
import com.syrino.android.models.utils.ToastUtil
import java.io.Serializable

/**
 * A successful answer in the promo card's join flow; the order of the arguments tells which.
 * (component, action): the suggested plan's bundle, whose plans the space's about sheet then offers.
 * (action, component): the space after an invite request, which the card keeps and confirms.
 */
class PromoCardInviteCallback private constructor(
    val component: PromoCardComponent, val action: PromoCardJoinAction, private val forBundle: Boolean
) : MNConsumer<Any>, Serializable {
    /**
     * Component first sets forBundle, so the answer is read as a BundleData and opens the about
     * sheet.
     */
    constructor(component: PromoCardComponent, action: PromoCardJoinAction) : this(component, action, true)
    /**
     * Action first clears forBundle, so the answer must be a FlexSpace.
     */
    constructor(action: PromoCardJoinAction, component: PromoCardComponent) : this(component, action, false)

    override fun acceptThrows(value: Any) {
        if (forBundle) {
            // All three handlers given to the sheet wrap the same action, as PromoCardAction kind
            // 2 and PromoCardCallback types 4 and 5.
            component.model.flexSpace.showSpaceAbout(PromoCardAction(action, 2), PromoCardCallback(action, 4), PromoCardCallback(action, 5), true, value as BundleData)
        } else {
            // The space is stored before the action runs, so the action sees the new space.
            component.model.flexSpace = value as FlexSpace
            ToastUtil.showDefault(R.string.promo_card_invite_sent)
            action.run()
        }
    }
}
