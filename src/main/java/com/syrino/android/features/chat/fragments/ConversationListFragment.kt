/*
 * Holds the conversation list's title model and an edit-mode flag that others can read but change
 * only through setEditMode.
 */
package com.syrino.android.features.chat.fragments

import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.ui.fragments.MBFragment

class ConversationListFragment : MBFragment() {
    val titleModel = TitleModel()
    var isEditMode = false
        private set

    fun setEditMode(editMode: Boolean) {
        isEditMode = editMode
    }
}
