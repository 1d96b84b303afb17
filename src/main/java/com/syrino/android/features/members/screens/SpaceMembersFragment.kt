package com.syrino.android.features.members.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.android.material.tabs.TabLayout
import com.syrino.android.features.chat.fragments.ChatFragmentLambda
import com.syrino.android.ui.fragments.MBFragment

/** A space's members, a tab for each kind of list; it opens at the tab it was created with. */
class SpaceMembersFragment : MBFragment() {
    enum class MemberListType { MEMBERS, HOSTS }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = TabLayout(inflater.context).apply {
        MemberListType.entries.forEach { addTab(newTab().setText(it.name)) }
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ChatFragmentLambda(requireArguments().getSerializable("tab"), 13)(this)
    }

    fun switchToTab(type: MemberListType) = (requireView() as TabLayout).run { selectTab(getTabAt(type.ordinal)) }

    companion object {
        fun create(tab: MemberListType?) = SpaceMembersFragment().apply { arguments = bundleOf("tab" to tab) }
    }
}
