/*
 * Holders for Firebase deferred providers: a handler with a delegate, and a provider list with
 * optional resolved values.
 */
package providers

import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider

class DeferredImpl<T>(@JvmField var handler: Deferred.DeferredHandler<T>?) {
    @Suppress("UNCHECKED_CAST")
    @JvmField var delegate = EMPTY_PROVIDER as Provider<T>

    companion object {
        @JvmField val EMPTY_PROVIDER = Provider<Any?> { null }
    }
}

class PendingProviders<T>(@JvmField var resolvedValues: MutableSet<T>? = null) {
    @JvmField val providers = mutableListOf<Provider<T>>()
}
