package app.flexspaces

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.json.ListData

/** Loads a list page by page: [page] is the next to fetch, [hasMore] whether one is left. */
open class PageLoader {
    var page = 1
    var hasMore = true

    companion object {
        /** Takes in a fetched page and hands its items to [consumer]. */
        @JvmStatic
        fun handlePage(loader: PageLoader, consumer: MNConsumer<Any?>, data: ListData<*>) {
            loader.page++
            loader.hasMore = data.hasMoreItems()
            consumer.accept(data.items)
        }
    }
}
