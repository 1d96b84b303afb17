/*
 * Shows its model's progress in a bound progress bar and renders again whenever the model's
 * progress is set.
 */
package com.syrino.android.features.media.progress

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.actions2.DispatchingFunction
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.databinding.ComponentProgressBarBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/** A horizontal bar showing its model's progress. */
class ProgressBarComponent(context: Context, override val model: ProgressBarModel) : BaseComponent<ProgressBarModel>(context) {
    /**
     * Created on first read via an unchecked cast, so a wrong binding type fails at progressBar.
     */
    @Suppress("UNCHECKED_CAST")
    val binding by lazy(DispatchingFunction(this, 16) as () -> ComponentProgressBarBinding)

    init {
        // Claims the model's single dirty hook. Updates that arrive before the root view exists
        // are dropped, and the next render reads the latest value anyway.
        model.onDirty = MNAction { if (hasRootView()) render() }
    }

    override fun onCreateView(): View = LayoutInflater.from(viewContext).inflate(R.layout.component_progress_bar, null, false)

    override fun render() {
        binding.progressBar.progress = model.progress
    }
}
