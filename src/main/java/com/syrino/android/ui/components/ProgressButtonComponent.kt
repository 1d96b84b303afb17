package com.syrino.android.ui.components

import android.content.Context
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.data.models.ActionWithTitle
import com.syrino.android.features.chat.fragments.ChatFragmentLambda
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.ComponentModel
import com.syrino.android.ui.views.SpinnerButton

/** A button whose tap offers [dialogActions]; it spins from then until its model is marked idle. */
class ProgressButtonComponent(context: Context, val dialogActions: List<ActionWithTitle>) : BaseComponent<ComponentModel>(context) {
    override val model = ComponentModel()

    override fun onCreateView() = SpinnerButton(viewContext).apply {
        setOnClickListener { ChatFragmentLambda(this@ProgressButtonComponent, 19)(MNAction { model.isBusy = true; model.markDirty() }) }
    }

    override fun render() = (rootView as SpinnerButton).showSpinner(model.isBusy)
}
