/*
 * Keeps a post's comments; each loaded thread replaces the whole list with its items.
 */
package com.syrino.android.features.content.shared.data

import com.syrino.android.data.json.ListData

class PostDetail {
    val comments = mutableListOf<Any?>()

    fun loadComments(thread: ListData<*>) {
        comments.clear()
        comments.addAll(thread.items)
    }
}
