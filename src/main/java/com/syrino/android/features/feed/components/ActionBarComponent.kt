/*
 * Shows a delete button under a post and drives its confirmation dialog. The post card model's
 * change callback re-renders the bar, so the model's delete state hides the bar or disables the
 * button. isBusy covers the time from the tap through the dialog. Each dialog choice hands this
 * component and a type number to ActionBarAction, and handleConfirmedAction clears isBusy before
 * handing over type 0.
 */
package com.syrino.android.features.feed.components

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.contexts.MBApplication
import com.syrino.android.databinding.ComponentActionBarBinding
import com.syrino.android.ui.components.todo.base.BaseComponent
import feed.actions.ActionBarAction

/**
 * The action bar under a post. Delete asks for confirmation first; the bar is busy (its buttons off)
 * from the tap until the member confirms (ActionBarAction 1) or backs out (any type but 0 and 1), and
 * while the delete runs.
 */
class ActionBarComponent(context: Context, override val model: ActionBarModel) : BaseComponent<ActionBarModel>(context) {
    /**
     * Set by confirmDelete and cleared in handleConfirmedAction; while it is true, render keeps
     * the delete button disabled.
     */
    @JvmField var isBusy = false

    /**
     * Binds the current root view anew on every access rather than caching one binding.
     */
    val binding: ComponentActionBarBinding get() = ComponentActionBarBinding.bind(rootView)

    init {
        // This replaces any handler already on the model, so only the last component built for a
        // post re-renders on its changes. Changes that arrive before the view exists are ignored.
        model.postCardModel.onChange = MNAction { if (hasRootView()) renderAndPopulate() }
    }

    override fun onCreateView(): View = LayoutInflater.from(viewContext).inflate(R.layout.component_action_bar, null, false)

    override fun render() {
        val post = model.postCardModel
        // A deleted post hides the whole bar, not just its button.
        rootView.visibility = if (post.isDeleted) View.GONE else View.VISIBLE
        // Both flags keep the button off: isBusy while the dialog is open, isDeleting while the
        // model's delete request runs.
        binding.deleteButton.isEnabled = !isBusy && !post.isDeleting
        // The listener is set again on each render, replacing the earlier one.
        binding.deleteButton.setOnClickListener { confirmDelete() }
    }

    fun confirmDelete() {
        // Marking the bar busy and re-rendering before the dialog opens disables the button, so a
        // second tap cannot open a second dialog.
        isBusy = true
        renderAndPopulate()
        // The negative button and a cancel (back press or outside tap) both send type 2, so every
        // way of backing out takes the same path.
        AlertDialog.Builder(MBApplication.mainActivity).setMessage(R.string.action_bar_delete_confirm)
            .setPositiveButton(R.string.action_bar_delete) { _, _ -> ActionBarAction(this, 1).run() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> ActionBarAction(this, 2).run() }
            .setOnCancelListener { ActionBarAction(this, 2).run() }
            .show()
    }

    /** The member confirmed: the bar leaves its waiting state and the post is deleted. */
    fun handleConfirmedAction() {
        // isBusy is cleared before type 0 runs, so from then on any render depends only on the
        // model's isDeleting and isDeleted.
        isBusy = false
        ActionBarAction(this, 0).run()
    }
}
