/*
 * Fills a component list from a Loader that delivers the whole list at once. It passes no pageable
 * model to ComponentAdapter and replaces forceRefresh, which here goes through the loader instead.
 */
package com.syrino.android.ui.components.recycler

import android.annotation.SuppressLint
import android.content.Context
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.components.todo.base.BaseComponent

/** A component list whose items of type [I] all come from one [loader] call. */
open class LegacyComponentAdapter<I>(
    private val loader: Loader<I>,
    createComponent: (Context, I) -> BaseComponent<*>,
) : ComponentAdapter<I, Any?, BaseComponent<*>>(mutableListOf(), createComponent) {
    /** Loads the whole list: hands it to [onLoaded] or the failure to [onError]. */
    fun interface Loader<I> {
        fun load(onLoaded: MNConsumer<List<I>>, onError: MNConsumer<CommandError>)
    }

    /** Loads the list again and replaces the rows, then runs [onRefreshed]; a failure goes to [onError] and keeps the rows. */
    @SuppressLint("NotifyDataSetChanged")
    override fun forceRefresh(onRefreshed: MNAction, onError: MNConsumer<CommandError>) = loader.load({ list ->
        items.clear()
        // The items list that the base adapter counts is refilled in place, so getItemCount and
        // getLastDataItemIndex follow it.
        items.addAll(list)
        notifyDataSetChanged()
        onRefreshed.run()
    }, onError)
}
