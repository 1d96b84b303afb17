/*
 * A FrameLayout holding a vertical RecyclerView under a ProgressBar. render shows the spinner only
 * while the model is refreshing. toggleRecyclerRefreshing sets that flag and redraws if the view
 * exists.
 */
package com.syrino.android.ui.components.recycler

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.components.todo.base.BaseComponent

/** The model of a list component: whether it shows the refresh spinner. */
class RecyclerModel {
    var isRefreshing = false
    var floatingBadgeStyle = 0
    var floatingBadgeText = MNString.EMPTY
    var floatingBadgeIconRes: Int? = null
    var showFloatingBadgeSpinner = false
}

/** A list with a refresh spinner over it. */
class RecyclerComponent(context: Context, override val model: RecyclerModel = RecyclerModel()) : BaseComponent<RecyclerModel>(context) {
    override fun onCreateView(): View = FrameLayout(viewContext).apply {
        addView(RecyclerView(viewContext).apply { layoutManager = LinearLayoutManager(viewContext) })
        addView(ProgressBar(viewContext))
    }

    /**
     * Child 1 is the ProgressBar, by the order in which onCreateView adds the views.
     */
    override fun render() {
        (rootView as FrameLayout).getChildAt(1).visibility = if (model.isRefreshing) View.VISIBLE else View.GONE
    }

    /**
     * Child 0 is the RecyclerView; this needs the view created, since rootView is lateinit.
     */
    fun getRecycler() = (rootView as FrameLayout).getChildAt(0) as RecyclerView

    fun isRecyclerRefreshing() = model.isRefreshing

    fun toggleRecyclerRefreshing(refreshing: Boolean) {
        model.isRefreshing = refreshing
        // Without a view the flag is kept, and the first renderAndPopulate shows it.
        if (hasRootView()) render()
    }
}
