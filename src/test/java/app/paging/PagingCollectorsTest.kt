/*
 * Checks two collectors that are each invoked with the test's coroutine scope. One forwards a
 * snapshot's events into a channel in order, nulls included. The other forwards values into a
 * cached flow, each paired with its position.
 */
package app.paging

import androidx.paging.CachedPageEventFlow
import androidx.paging.PageFetcherSnapshot
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class PagingCollectorsTest {
    @Test fun snapshotEventsReachTheChannelInOrder() = runBlocking {
        // Unlimited capacity lets the collector send all three events, null included, without a
        // receiver waiting.
        val channel = Channel<Any?>(Channel.UNLIMITED)
        PageEventCollector(PageFetcherSnapshot<Int, String>(flowOf("refresh", "append", null)), channel)(this)
        assertEquals(listOf("refresh", "append", null), List(3) { channel.receive() })
        // After exactly three receives, an empty tryReceive proves the collector sent nothing
        // more.
        assertEquals(null, channel.tryReceive().getOrNull())
    }

    @Test fun indexedValuesReachTheCachedFlowWithTheirIndexes() = runBlocking {
        val cached = CachedPageEventFlow<Any?>()
        IndexedPageEventCollector(flowOf("a", "b", "c"), cached)(this)
        assertEquals(listOf(IndexedValue(0, "a"), IndexedValue(1, "b"), IndexedValue(2, "c")),
            cached.downstreamFlow.take(3).toList())
    }
}
