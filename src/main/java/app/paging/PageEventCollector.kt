package app.paging

import androidx.paging.PageFetcherSnapshot
import collectors.ForwardingCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

/** Holds a page fetcher snapshot and the channel its events are forwarded into. */
class PageEventCollector(
    private val snapshot: PageFetcherSnapshot<*, *>,
    private val channel: Channel<Any?>
){
    /** Collects the snapshot's event flow into a collector
     *  that forwards each event to the channel. */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Suspends until collection ends, when the flow completes or the calling coroutine is
        // cancelled.
        snapshot.d.collect(ForwardingCollector(channel, 12))
    }
}
