// Stand-in for Crashlytics' UserMetadata (minified g, a, c) and its store.
package com.google.firebase.crashlytics.internal.metadata

import java.util.concurrent.atomic.AtomicMarkableReference

class UserMetadata(@JvmField val c: String, @JvmField val a: MetaDataStore = MetaDataStore()) {
    @JvmField val g = AtomicMarkableReference<String?>(null, false)
    val userId: String? get() = g.reference
}

/** Keeps what it would write. */
class MetaDataStore {
    val written = mutableListOf<Any?>()

    fun i(sessionId: String, userId: String?) { written += userId }

    fun g(keys: Map<String, String>, sessionId: String, isInternal: Boolean) { written += keys }
}
