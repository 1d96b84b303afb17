package app.feed

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.feed.shared.FeedComposite

/** Runs when [composite]'s refresh finished: the refresh spinner goes. [code] names the caller. */
class FeedRefreshAction(private val composite: FeedComposite, private val code: Int) : MNAction {
    override fun runThrows() = composite.recyclerComponent.toggleRecyclerRefreshing(false)
}
