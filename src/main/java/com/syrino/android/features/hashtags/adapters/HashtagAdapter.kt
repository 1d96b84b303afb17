/*
 * An ArrayAdapter of strings on the application context that starts fetching hashtags as soon as
 * it is constructed. A coroutine on the application scope passes the result to a
 * MultiActionConsumer, and onHashtagsLoaded appends each item's string form to the adapter.
 */
package com.syrino.android.features.hashtags.adapters

import android.widget.ArrayAdapter
import app.consumers.MultiActionConsumer
import com.syrino.android.contexts.MBApplication
import com.syrino.android.features.hashtags.usecases.GetHashtagsUseCaseImpl
import kotlinx.coroutines.launch

/** The network's hashtags to suggest, loaded once made. */
class HashtagAdapter(getHashtags: GetHashtagsUseCaseImpl) : ArrayAdapter<String>(MBApplication.context, android.R.layout.simple_list_item_1) {
    init {
        MBApplication.scope.launch { MultiActionConsumer("", this@HashtagAdapter, 3).accept(getHashtags()) }
    }

    companion object {
        fun onHashtagsLoaded(query: String, adapter: HashtagAdapter, hashtags: List<*>) = adapter.addAll(hashtags.map { it.toString() })
    }
}
