package app.paging

import androidx.paging.CachedPageEventFlow
import collectors.ForwardingCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.withIndex

/** Holds a source flow and the CachedPageEventFlow its indexed values are forwarded into. */
class IndexedPageEventCollector(
    private val flow: Flow<Any?>,
    private val cachedFlow: CachedPageEventFlow<*>
) {
    /** Collects the indexed source flow into a collector
     *  that forwards each value to the cached flow. */
    suspend operator fun invoke(scope: CoroutineScope) {
        // withIndex pairs each value with its zero-based position; e.g. the third value arrives as
        // IndexedValue(2, value).
        flow.withIndex().collect(ForwardingCollector(cachedFlow, 11))
    }
}
