package com.syrino.android.ui.components.recycler

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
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
) : RecyclerView.Adapter<ComponentViewHolder<C>>() {
    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ComponentViewHolder<C>(
        FrameLayout(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        },
    )

    override fun onBindViewHolder(holder: ComponentViewHolder<C>, position: Int) =
        holder.bind(createComponent(holder.frame.context, items[position]))

    /** [binder] makes the rows from now on. */
    fun registerComponentBinder(binder: (Context, I) -> C) {
        createComponent = binder
    }

    fun getLastDataItemIndex() = items.lastIndex

    enum class PaginationDirection { BACKWARDS, FORWARD }

    companion object {
        /** The people of [model], a row each, with its first page loaded in [scope]. */
        @JvmStatic
        fun create(scope: CoroutineScope, model: ListIndexablePageableModel<Person>, context: Context) =
            ComponentAdapter<Person, PersonGutterModel, PersonGutterItem>(model.items) { _, person -> PersonGutterItem(context, PersonGutterModel(person)) }
                .also { adapter -> scope.launch { model.nextPageLoadStrategy.load(); adapter.notifyDataSetChanged() } }
    }
}
