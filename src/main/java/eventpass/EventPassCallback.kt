/*
 * Stores the pass on the composite before running next, so next already sees it;
 * EventPassErrorCallback runs next without setting one.
 */
package eventpass

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.json.EventPassData
import com.syrino.android.features.feed.components.events.EventInfoComposite
import java.io.Serializable

/** Keeps a fetched event pass on the event's info, then runs [next] ([mode] is 2, the one use there is). */
class EventPassCallback(private val composite: EventInfoComposite, private val next: MNAction, private val mode: Int) :
    MNConsumer<EventPassData>, Serializable {
    override fun acceptThrows(value: EventPassData) {
        composite.eventPass = value
        next.run()
    }
}
