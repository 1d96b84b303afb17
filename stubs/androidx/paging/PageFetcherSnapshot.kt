// Stand-in for androidx.paging's PageFetcherSnapshot as a minified paging build names it:
// only the event flow that the app reads, `d`.
package androidx.paging

import kotlinx.coroutines.flow.Flow

/** One generation of paged loading; [d] is the flow of its page events. */
class PageFetcherSnapshot<Key : Any, Value : Any>(@JvmField val d: Flow<Any?>)
