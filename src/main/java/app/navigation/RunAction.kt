/*
 * Opens the post detail screen for the builder's post card; a null postCard throws
 * NullPointerException when run.
 */
package app.navigation

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.feed.navigation.PostNavigationBuilder
import com.syrino.android.features.feed.screens.PostDetailFragment

class RunAction(private val builder: PostNavigationBuilder) : MNAction {
    override fun runThrows() = PostDetailFragment.create(builder.postCard!!.post).show()
}
