/*
 * Holds component_member_list_item's root with the attribution view, the follow and chat buttons
 * and a more-options view. findViewById searches the whole tree, so more_menu_button resolves to
 * the first view with that id, and any missing id throws in bind.
 */
package com.syrino.android.databinding

import android.view.View
import android.widget.Button
import androidx.viewbinding.ViewBinding
import com.syrino.android.R

/** The views of component_member_list_item; more options is the attribution's more-menu button. */
class ComponentMemberListItemBinding private constructor(private val root: View, val attribution: View, val followButton: Button, val moreOptionsButton: View, val chatButton: View) : ViewBinding {
    override fun getRoot() = root

    companion object {
        @JvmStatic fun bind(view: View) = ComponentMemberListItemBinding(view, view.findViewById(R.id.attribution)!!,
            view.findViewById(R.id.follow_button)!!, view.findViewById(R.id.more_menu_button)!!, view.findViewById(R.id.chat_button)!!)
    }
}
