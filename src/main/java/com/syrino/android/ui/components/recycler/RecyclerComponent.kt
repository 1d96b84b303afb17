package com.syrino.android.ui.components.recycler

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.features.chat.fragments.ChatFragmentLambda
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.views.StickyToastView

/** The model of a list component: whether it shows the refresh spinner, and the floating badge over it. */
class RecyclerModel {
    var isRefreshing = false
    var showFloatingBadge = false
    var floatingBadgeStyle = android.R.style.TextAppearance_Small
    var floatingBadgeText = MNString.EMPTY
    var floatingBadgeIconRes: Int? = null
    var showFloatingBadgeSpinner = false
}

/** A list with a refresh spinner and a floating badge over it. */
class RecyclerComponent(context: Context, override val model: RecyclerModel = RecyclerModel()) : BaseComponent<RecyclerModel>(context) {
    override fun onCreateView(): View = FrameLayout(viewContext).apply {
        addView(RecyclerView(viewContext).apply { layoutManager = LinearLayoutManager(viewContext) })
        addView(ProgressBar(viewContext))
        addView(StickyToastView(viewContext))
    }

    override fun render() {
        val layers = rootView as FrameLayout
        layers.getChildAt(1).isVisible = model.isRefreshing
        layers.getChildAt(2).isVisible = model.showFloatingBadge
        ChatFragmentLambda(this, 24)(layers.getChildAt(2))
    }

    fun isRecyclerRefreshing() = model.isRefreshing

    fun toggleRecyclerRefreshing(refreshing: Boolean) {
        model.isRefreshing = refreshing
        if (hasRootView()) render()
    }
}
