/*
 * A DialogFragment that stacks child fragments in a FrameLayout it creates with the dialog_content
 * id. push replaces the visible child with a new one, records the old child's tag as the new
 * child's parentTag, and adds a back stack entry named with the same tag. popToFragment returns to
 * such an entry. The dialog's back dispatcher is tied to this fragment's lifecycle and routes back
 * presses to onBackPressed instead of the dialog's default cancel.
 */
package com.syrino.android.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.fragment.app.DialogFragment
import com.facebook.appevents.ondeviceprocessing.b
import com.syrino.android.R
import com.syrino.android.features.feed.screens.DeferredActionRunner
import com.syrino.android.ui.fragments.MBFragment

/** A dialog that hosts screens of its own, each opened over its parent; back returns to the top screen's parent. */
open class MBDialog : DialogFragment() {
    /**
     * This is null before the first push; any fragment in the container that is not an MBFragment
     * makes the cast throw.
     */
    private val top get() = childFragmentManager.findFragmentById(R.id.dialog_content) as MBFragment?

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        ComponentDialog(requireContext(), theme).apply { onBackPressedDispatcher.addCallback(this@MBDialog) { onBackPressed() } }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FrameLayout(requireContext()).apply { id = R.id.dialog_content }

    fun enableDismiss(enabled: Boolean) {
        isCancelable = enabled
    }

    fun push(child: MBFragment) {
        child.parentTag = top?.tag
        // Tags count from zero: the first push is screen0 and the next is screen1. Each back stack
        // entry's name therefore matches its child's tag.
        val tag = "screen${childFragmentManager.backStackEntryCount}"
        childFragmentManager.beginTransaction().replace(R.id.dialog_content, child, tag).addToBackStack(tag).commitNow()
    }

    /**
     * With no child shown the dialog simply closes; otherwise the dialog and the top child go to
     * DeferredActionRunner with 10.
     */
    open fun onBackPressed() = top?.let { DeferredActionRunner(this, it, 10).run() } ?: dismiss()

    fun dismissHost() = dismiss()

    /** Back to the screen of [tag]; without one, the dialog closes. */
    fun popToFragment(tag: String?) {
        // Flag 0 keeps the named entry, so its screen becomes the top one again. A tag with no
        // matching entry pops nothing.
        if (tag == null) dismiss() else childFragmentManager.popBackStackImmediate(tag, 0)
    }

    /** Runs [action] after what is queued, if the dialog is still up. */
    fun postAction(action: Runnable) = requireView().post(b(this, action, 10))

    companion object {
        // Runs the action only while the dialog is attached to its host, and drops it otherwise.
        fun runDialogAction(dialog: MBDialog, action: Runnable) { if (dialog.isAdded) action.run() }
    }
}
