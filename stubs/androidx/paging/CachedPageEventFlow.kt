// Stand-in for androidx.paging's CachedPageEventFlow as a minified paging build names it:
// it keeps every indexed page event it is handed and replays them to each collector.
package androidx.paging

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** Caches the indexed page events of one upstream flow for late collectors. */
class CachedPageEventFlow<T> {
    private val cache = MutableSharedFlow<IndexedValue<T>>(replay = Int.MAX_VALUE)

    /** The cached events, in arrival order. */
    val downstreamFlow: Flow<IndexedValue<T>> get() = cache

    /**
     * Filled only through this call, while paging's class collects its own upstream flow.
     */
    suspend fun record(value: IndexedValue<T>) = cache.emit(value)
}
