/*
 * A suspend function object that shows the card's complete state before running onComplete, so the
 * callback sees the finished card; completion is not kept.
 */
package locationprompt

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.feed.cards.prompt.profile.location.LargeLocationPromptCard
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Turns the location card to its complete state, then runs [onComplete]. The continuation argument is unused. */
class LargeLocationCoroutine(
    val card: LargeLocationPromptCard,
    val onComplete: MNAction,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        card.showComplete()
        onComplete.run()
    }
}
