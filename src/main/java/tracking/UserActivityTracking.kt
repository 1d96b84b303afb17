/*
 * Turns the callback-based NetworkPresenter call into a suspend call. Both callbacks complete one
 * deferred, so the caller resumes after either answer.
 */
package tracking

import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.app.realtime.events.UserActivityEvent
import kotlinx.coroutines.CompletableDeferred
import timber.log.Timber

/** Tells the API the member was active when [event] came; returns once the API answered. A failure is only logged. */
suspend fun trackUserActivity(event: UserActivityEvent) {
    val done = CompletableDeferred<Unit>()
    Timber.d("Tracking user activity: %s", event)
    NetworkPresenter.trackUserActivity({ done.complete(Unit) }, {
        Timber.w("Could not track user activity: %s", it.message)
        // Completing on failure as well keeps the caller from suspending forever when the API
        // fails.
        done.complete(Unit)
    })
    done.await()
}
