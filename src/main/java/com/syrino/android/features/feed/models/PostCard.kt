package com.syrino.android.features.feed.models

import app.flexspaces.PageLoader
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.PostData

/** A post shown as a card in a feed. */
open class PostCard(var post: PostData) {
    /** Loads the post's cheers page by page. */
    class CheerLoader : PageLoader() {
        companion object {
            @JvmStatic
            fun handleCheerPage(loader: CheerLoader, consumer: MNConsumer<Any?>, page: ListData<*>) = handlePage(loader, consumer, page)
        }
    }
}
