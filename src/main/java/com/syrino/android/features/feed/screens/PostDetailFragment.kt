package com.syrino.android.features.feed.screens

import com.syrino.android.data.json.PostData
import com.syrino.android.ui.fragments.MBFragment

/** One post on its own screen. */
class PostDetailFragment : MBFragment() {
    var post: PostData? = null
        private set

    companion object {
        @JvmStatic fun create(post: PostData) = PostDetailFragment().also { it.post = post }
    }
}
