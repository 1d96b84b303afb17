/*
 * Fetches off the main thread, then merges the result into the same Person object on the caller's
 * dispatcher.
 */
package profiles

import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.models.Person
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/** Fetches [person] again from the API and takes the newer values into it; a failure is only logged. */
suspend fun refreshPerson(person: Person) {
    val fresh = withContext(Dispatchers.IO) {
        // runCatching turns any exception from the fetch into a failed Result, so nothing thrown
        // here leaves the function.
        runCatching { NetworkPresenter.fetch<Person>("members/${person.id}", Person::class.java) }
    }
    fresh.onSuccess(person::update).onFailure { Timber.w("Could not refresh person %d: %s", person.id, it.message) }
}
