/*
 * A RecyclerView adapter whose rows are components. Each holder is an empty FrameLayout, and
 * binding builds a component for the item at that position through createComponent. With a
 * pageable model, forceRefresh empties it and the rows, loads the next page in the app scope,
 * redraws, and reports success or failure.
 */
package com.syrino.android.ui.components.recycler

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.contracts.PageLoadResult
import com.syrino.android.data.models.Person
import com.syrino.android.data.models.generic.ListIndexablePageableModel
import com.syrino.android.ui.components.subcomponent.title.PersonGutterItem
import com.syrino.android.ui.components.subcomponent.title.PersonGutterModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.syrino.android.ui.adapters.holders.ComponentViewHolder
import com.syrino.android.ui.components.todo.base.BaseComponent

/** A list of items of type [I], each shown by a component [C] with a model [M] that [createComponent] makes for it. */
open class ComponentAdapter<I, M, C : BaseComponent<out M>>(
    val items: MutableList<I> = mutableListOf(),
    private var createComponent: (Context, I) -> C,
    private val pages: ListIndexablePageableModel<I>? = null,
) : RecyclerView.Adapter<ComponentViewHolder<C>>() {
    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ComponentViewHolder<C>(
        FrameLayout(parent.context).apply {
            // Full width, and only as tall as the component placed in it at bind time.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        },
    )

    /**
     * createComponent runs on every bind, recycled holders included, so a component is reused only
     * if createComponent returns the same one.
     */
    override fun onBindViewHolder(holder: ComponentViewHolder<C>, position: Int) =
        holder.bind(createComponent(holder.frame.context, items[position]))

    /** [binder] makes the rows from now on. */
    fun registerComponentBinder(binder: (Context, I) -> C) {
        // Rows already bound keep their components until they are bound again.
        createComponent = binder
    }

    open fun forceRefresh(onRefreshed: MNAction, onError: MNConsumer<CommandError>) {
        MBApplication.scope.launch {
            // Needs an adapter built with a pageable model; both lists are emptied before the
            // load.
            pages!!.clear()
            items.clear()
            val result = pages.nextPageLoadStrategy.load()
            // Redraws whatever the load left, on success or failure; nothing restores the old
            // rows.
            notifyDataSetChanged()
            if (result is PageLoadResult.Failure) onError.accept(CommandError(MBApplication.context.getString(R.string.list_refresh_failed))) else onRefreshed.run()
        }
    }

    /**
     * Gives -1 when there are no items.
     */
    fun getLastDataItemIndex() = items.lastIndex

    enum class PaginationDirection { BACKWARDS, FORWARD }

    /**
     * create uses model.items as the rows, and notifyDataSetChanged after the first page load in
     * scope redraws them. Each row wraps its Person in a new PersonGutterModel.
     */
    companion object {
        /** The people of [model], a row each, with its first page loaded in [scope]. */
        @JvmStatic
        fun create(scope: CoroutineScope, model: ListIndexablePageableModel<Person>, context: Context) =
            ComponentAdapter<Person, PersonGutterModel, PersonGutterItem>(model.items, { _, person -> PersonGutterItem(context, PersonGutterModel(person)) }, model)
                .also { adapter -> scope.launch { model.nextPageLoadStrategy.load(); adapter.notifyDataSetChanged() } }
    }
}
