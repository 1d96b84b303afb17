/*
 * Starts navigation to a post or to a space's about page through small builders. A select call
 * makes the builder, each with call sets an option and returns the same builder, and nothing
 * happens until go() is called. For posts, go() fetches the post and shows its detail screen, or
 * handles the error as configured.
 */
package com.syrino.android.features.content.posts

import androidx.core.os.bundleOf
import app.actions.ClickDispatcher
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.about.screens.AboutFlexSpaceFragment
import com.syrino.android.features.feed.screens.PostDetailFragment
import com.syrino.android.ui.dialogs.LoadingDialog
import timber.log.Timber

/** Opens content the member picked: start with a select call, set the options, then go(). */
object ContentController {
    @JvmStatic
    fun selectPostId(postId: Long) = PostSelection(postId)

    @JvmStatic
    fun selectSpaceForAboutPopup(network: Network) = SpaceAboutSelection(AboutFlexSpaceFragment.newInstance(FlexSpace(network.id), true, null, null))

    class SpaceAboutSelection(private val about: AboutFlexSpaceFragment) {
        // The flag is inverted: skip true sets showPlans to false.
        fun withForceSkipPlanAboutPage(skip: Boolean) = apply { about.showPlans = !skip }

        fun withBundledProductMode(bundled: Boolean) = apply { about.bundledProductMode = bundled }

        fun go() = about.show()
    }

    /** Fetches a post and shows it on its own screen. */
    class PostSelection(private val postId: Long) {
        private var spinner = false
        private var logErrorsOnly = false
        /**
         * Stays null unless withInstanceIndex is called, and it is still put into the arguments as
         * null.
         */
        private var instanceIndex: Int? = null

        fun withInstanceIndex(index: Int) = apply { instanceIndex = index }

        /** Shows the loading dialog while the post loads. */
        fun withSpinner(spinner: Boolean) = apply { this.spinner = spinner }

        /** Logs a failure instead of showing the error dialog. */
        fun withLoggingErrorHandler() = apply { logErrorsOnly = true }

        fun go() {
            // The dialog opens only when withSpinner(true) was set, and both result callbacks
            // close it under the same flag.
            if (spinner) LoadingDialog.showDark()
            NetworkPresenter.getPost(null, postId, { post ->
                if (spinner) LoadingDialog.close()
                // Assigning arguments replaces any bundle the created fragment had with one
                // holding only instanceIndex.
                PostDetailFragment.create(post).apply { arguments = bundleOf("instanceIndex" to instanceIndex) }.show()
            }, { error ->
                if (spinner) LoadingDialog.close()
                // By default the error goes to a ClickDispatcher built with code 9; after
                // withLoggingErrorHandler it is only logged.
                if (logErrorsOnly) Timber.e("Could not open post %d: %s", postId, error.message) else ClickDispatcher(9).accept(error)
            })
        }
    }
}
