package app.callbacks2

import android.content.Intent
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.ui.utils.DialogUtil
import java.io.Serializable

/**
 * The end of one step of the promo card's join flow. Types 1, 3 and 5 take the about sheet's result
 * (an Intent); every other type takes a failed request's error and shows it. Either way the flow's
 * completion [action] then runs, so the card leaves its busy state and redraws.
 */
class PromoCardCallback(val action: PromoCardJoinAction, val type: Int) : MNConsumer<Any>, Serializable {
    override fun acceptThrows(value: Any) {
        when (type) {
            1, 3, 5 -> value as Intent
            else -> DialogUtil.showError(value as CommandError)
        }
        action.run()
    }
}
