/*
 * A true value leaves onClosed unrun; every false value runs it again.
 */
package greetingcallbacks

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import java.io.Serializable

/** Takes whether the greeting is to show again; once it is not, [onClosed] runs. */
class GreetingResultConsumer(val onClosed: MNAction) : MNConsumer<Boolean>, Serializable {
    override fun acceptThrows(value: Boolean) {
        if (!value) onClosed.run()
    }
}
