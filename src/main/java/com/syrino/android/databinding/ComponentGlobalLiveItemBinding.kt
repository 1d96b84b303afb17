/*
 * Holds component_global_live_item's root and eleven child views in two groups: a collapsed one
 * (layout, title, presence, stacked avatars) and an expanded one (header, live badge, presence,
 * title layout, title, creator avatar and name). bind resolves every one of them by id up front,
 * so a layout missing any view of either group fails at bind time rather than later.
 */
package com.syrino.android.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.syrino.android.R
import com.syrino.android.ui.views.AvatarView
import com.syrino.android.ui.views.BadgeView
import com.syrino.android.ui.views.IconTextView
import com.syrino.android.ui.views.StackedAvatarView

/** The views of component_global_live_item. */
class ComponentGlobalLiveItemBinding private constructor(
    private val root: View,
    val collapsedLayout: ConstraintLayout,
    val collapsedLiveTitle: TextView,
    val collapsedLivePresence: IconTextView,
    val collapsedStackedAvatar: StackedAvatarView,
    val expandedHeader: ConstraintLayout,
    val expandedLiveIndicator: BadgeView,
    val expandedLivePresence: IconTextView,
    val expandedTitleLayout: LinearLayout,
    val expandedLiveTitle: TextView,
    val expandedLiveCreatorAvatar: AvatarView,
    val expandedLiveCreatorName: TextView
) : ViewBinding {
    override fun getRoot() = root

    companion object {
        /**
         * Lookups are positional and typed by the constructor parameter, so swapping two ids of
         * the same view type, such as the two titles, still compiles but binds the wrong view.
         */
        @JvmStatic fun bind(view: View) = ComponentGlobalLiveItemBinding(
            view, view.findViewById(R.id.collapsed_layout)!!, view.findViewById(R.id.collapsed_live_title)!!,
            view.findViewById(R.id.collapsed_live_presence)!!, view.findViewById(R.id.collapsed_stacked_avatar)!!,
            view.findViewById(R.id.expanded_header)!!, view.findViewById(R.id.expanded_live_indicator)!!,
            view.findViewById(R.id.expanded_live_presence)!!, view.findViewById(R.id.expanded_title_layout)!!,
            view.findViewById(R.id.expanded_live_title)!!, view.findViewById(R.id.expanded_live_creator_avatar)!!,
            view.findViewById(R.id.expanded_live_creator_name)!!
        )
    }
}
