/*
 * State for the move-post screen. signalSpaceClicked runs the space callback with the fragment and
 * the chosen tag, then always runs onDone. SearchResults keeps the last delivered items and passes
 * them on to a consumer.
 */
package com.syrino.android.features.content.posts.moving.fragments

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNBiConsumer
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.json.ListData
import com.syrino.android.data.models.Tag
import com.syrino.android.ui.fragments.MBFragment

/** The move-post screen's state: the ids of the posts being moved. */
class MovePostFragmentModel {
    /**
     * A set, so adding the same post id twice keeps one entry.
     */
    val changingPosts = mutableSetOf<Long>()

    /** Moves [changingPosts] to the space picked on the screen. */
    var onSpaceClicked: MNBiConsumer<MovePostFragment, Tag>? = null

    fun signalSpaceClicked(fragment: MovePostFragment, space: Tag, onDone: MNAction) {
        MNCallback.safeInvoke(onSpaceClicked, fragment, space)
        // Runs after the space callback, whether or not onSpaceClicked is set.
        onDone.run()
    }

    class SearchResults {
        var spaces = emptyList<Any?>()

        /**
         * items is stored in spaces before it is passed on, so spaces always holds the last
         * results delivered.
         */
        fun onResults(onFound: MNConsumer<Any?>, results: ListData<*>) = onFound.accept(results.items.also { spaces = it })
    }
}

class MovePostFragment : MBFragment() {
    val model = MovePostFragmentModel()
}
