/*
 * Holds component_progress_bar's root and its ProgressBar child, found by id once in bind, which
 * throws straight away when progress_bar is not in the tree.
 */
package com.syrino.android.databinding

import android.view.View
import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding
import com.syrino.android.R

/** The views of component_progress_bar. */
class ComponentProgressBarBinding private constructor(
    private val root: View,
    val progressBar: ProgressBar
) : ViewBinding {
    override fun getRoot() = root

    companion object {
        @JvmStatic fun bind(view: View) = ComponentProgressBarBinding(view, view.findViewById(R.id.progress_bar)!!)
    }
}
