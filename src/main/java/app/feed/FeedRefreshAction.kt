/*
 * When run, turns off refreshing on the feed's recycler component.
 */
package app.feed

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.feed.shared.FeedComposite

class FeedRefreshAction(private val composite: FeedComposite, code: Int) : MNAction {
    override fun runThrows() = composite.recyclerComponent.toggleRecyclerRefreshing(false)
}
