/*
 * Wraps a post for feed display. Three helpers apply results: a cheer page loader, a poll card
 * that swaps in an updated post, and a feed instance that collects pages and reports each page's
 * size.
 */
package com.syrino.android.features.feed.models

import app.flexspaces.PageLoader
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.PostData
import kotlinx.coroutines.CompletableDeferred

/** A post shown as a card in a feed. */
open class PostCard(var post: PostData) {
    /**
     * A getter, so it always reflects the current post, including after applyPostUpdate replaces
     * it.
     */
    val postData get() = post

    class CheerLoader : PageLoader() {
        companion object {
            /**
             * Passes the loader, consumer and page straight to handlePage.
             */
            fun handleCheerPage(loader: CheerLoader, consumer: MNConsumer<Any?>, page: ListData<*>) = handlePage(loader, consumer, page)
        }
    }
}

class PollCard(post: PostData) : PostCard(post) {
    companion object {
        fun applyPostUpdate(card: PollCard, onUpdated: MNAction, post: PostData) {
            // The post is swapped before onUpdated runs, so the callback reads the new post.
            card.post = post
            onUpdated.run()
        }
    }
}

class FeedInstance {
    val items = mutableListOf<Any?>()

    companion object {
        fun completePage(instance: FeedInstance, deferred: CompletableDeferred<Any?>, page: List<*>) {
            instance.items.addAll(page)
            // Completes with the page's size. A page of 3 adds 3 items and completes with 3; an
            // empty page completes with 0. If the deferred was already completed it stays as it
            // was, but the items are still appended.
            deferred.complete(page.size)
        }
    }
}
