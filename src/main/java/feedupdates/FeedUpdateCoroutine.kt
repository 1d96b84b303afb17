/*
 * A suspend function object that emits data on the event's feedUpdate; emit can suspend, so the
 * calling coroutine waits until it returns. completion is not stored.
 */
package feedupdates

import com.syrino.android.app.realtime.events.UserActivityEvent
import com.syrino.android.data.json.FeedUpdateData
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Hands a feed change to the event's watchers. The continuation argument is the compiler's form and is unused. */
class FeedUpdateCoroutine(
    val event: UserActivityEvent,
    val data: FeedUpdateData,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        event.feedUpdate.emit(data)
    }
}
