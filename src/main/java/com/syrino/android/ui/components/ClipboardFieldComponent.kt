/*
 * The model calls back to its component through onDirty, which is set when the component is made.
 * This way markDirty re-renders the text once the view exists.
 */
package com.syrino.android.ui.components

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.TextView
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.ui.components.todo.base.BaseComponent

class ClipboardFieldModel {
    var textToCopy = ""
    var onDirty: MNAction? = null

    fun markDirty() = onDirty?.run()
}

/** Shows its text; a tap copies it to the clipboard. */
class ClipboardFieldComponent(context: Context) : BaseComponent<ClipboardFieldModel>(context) {
    /**
     * hasRootView guards render, which casts rootView.
     */
    override val model = ClipboardFieldModel().also { it.onDirty = MNAction { if (hasRootView()) render() } }

    override fun onCreateView() = TextView(viewContext).apply {
        // Reads textToCopy at tap time and copies it with a null clip label.
        setOnClickListener { context.getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(ClipData.newPlainText(null, model.textToCopy)) }
    }

    override fun render() {
        (rootView as TextView).text = model.textToCopy
    }
}
