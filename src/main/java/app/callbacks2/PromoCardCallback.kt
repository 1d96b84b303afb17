/*
 * A serializable consumer that ends one step of the promo card join flow, branching on the runtime
 * class of what it gets.
 */
package app.callbacks2

import app.actions.ClickDispatcher
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import java.io.Serializable

/**
 * The end of one step of the promo card's join flow. Types 1, 3 and 5 take the about sheet's result
 * (an Intent); the others take a failed request's error, which shows. Either way the flow's
 * completion [action] then runs, so the card leaves its busy state and redraws.
 */
class PromoCardCallback(val action: PromoCardJoinAction, val type: Int) : MNConsumer<Any>, Serializable {
    override fun acceptThrows(value: Any) {
        // The test is on the value's class, so type does not change what happens.
        if (value is CommandError) ClickDispatcher(9).accept(value)
        // Runs on both paths, after any error has been dispatched.
        action.run()
    }
}
