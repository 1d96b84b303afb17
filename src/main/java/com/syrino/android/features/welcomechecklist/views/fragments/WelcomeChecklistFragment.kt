package com.syrino.android.features.welcomechecklist.views.fragments

import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.ui.fragments.MBFragment

/** The new member's welcome checklist. */
class WelcomeChecklistFragment : MBFragment() {
    /** The adapter of the checklist's items, once the list is built. */
    var checklistAdapter: RecyclerView.Adapter<*>? = null

    companion object {
        @JvmStatic fun create() = WelcomeChecklistFragment()
    }
}
