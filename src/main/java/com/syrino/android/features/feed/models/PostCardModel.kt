/*
 * Holds a post's deletion state and moves it through a delete request: first deleting, then either
 * deleted on success or back to neither on error. Every state change notifies onChange, which the
 * action bar uses to re-render.
 */
package com.syrino.android.features.feed.models

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.PostData
import com.syrino.android.presenters.utils.SubscriptionHandler

/** The state of a post's card: the post, and whether it is being or has been deleted. */
class PostCardModel(val post: PostData = PostData()) {
    /**
     * isDeleting and isDeleted are never both true, and only delete changes them, through
     * setState.
     */
    var isDeleting = false
        private set
    var isDeleted = false
        private set

    /** Runs when the state changes; the card's views set it. */
    var onChange: MNAction? = null

    /** Deletes the post through the API; [onSuccess] or [onError] runs after the state is updated. */
    fun delete(handler: SubscriptionHandler?, onSuccess: MNAction, onError: MNConsumer<CommandError>) {
        // State becomes (deleting, not deleted) at once. It then becomes (not deleting, deleted)
        // on success or (not deleting, not deleted) on error, so a failed delete leaves the post
        // as it was before.
        setState(deleting = true, deleted = false)
        NetworkPresenter.deletePost(handler, post.id, {
            setState(deleting = false, deleted = true)
            // The final state is already set, and onChange has already run, before the caller's
            // callback runs.
            onSuccess.run()
        }, { error ->
            setState(deleting = false, deleted = false)
            onError.accept(error)
        })
    }

    private fun setState(deleting: Boolean, deleted: Boolean) {
        isDeleting = deleting
        isDeleted = deleted
        // Runs after both flags are assigned, so a listener never sees a half-updated state.
        MNCallback.safeInvoke(onChange)
    }
}
