package com.syrino.android.features.media.progress

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.ui.components.todo.base.BaseComponent

/** A horizontal bar showing its model's progress. */
class ProgressBarComponent(context: Context, override val model: ProgressBarModel = ProgressBarModel()) : BaseComponent<ProgressBarModel>(context) {
    init {
        model.onDirty = MNAction { if (hasRootView()) render() }
    }

    override fun onCreateView(): View = ProgressBar(viewContext, null, android.R.attr.progressBarStyleHorizontal).apply { max = 100 }

    override fun render() {
        (rootView as ProgressBar).progress = model.progress
    }
}
