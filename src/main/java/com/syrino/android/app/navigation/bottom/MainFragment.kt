package com.syrino.android.app.navigation.bottom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.google.android.material.tabs.TabLayout
import com.syrino.android.R
import com.syrino.android.data.json.chat.ConversationData
import androidx.core.view.isVisible
import com.syrino.android.features.bottomtabs.views.BottomTabView
import com.syrino.android.features.feed.screens.DeferredActionRunner
import com.syrino.android.ui.fragments.MBFragment
import consumers.ValueConsumer

/** The main screen: the bottom tab bar over the selected tab's container. */
class MainFragment : MBFragment() {
    lateinit var tabs: List<BottomNavigationTab>
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_main, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val tabLayout = view.findViewById<TabLayout>(R.id.bottom_tabs)!!
        tabs = listOf(::MainTab, ::SearchTab, ::ProfileTab).map { create ->
            val tab = tabLayout.newTab()
            val tabView = BottomTabView(requireContext())
            tab.customView = tabView
            create(tab, tabView).also { tab.id = it.tabId }
        }
        tabs.forEach { tabLayout.addTab(it.tab, false) }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = select(tabs.first { it.tab === tab })
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {
                tabs.first { it.tab === tab }.onTabReselected?.run()
            }
        })
        select(tabs.first { it.isSelected })
    }

    fun updateChatBadge(show: Boolean) {
        tabs.first { it is ProfileTab }.bottomTabView.indicator.isVisible = show
    }

    /** Shows the tab's container and marks it selected, unless the tab only runs its action. */
    private fun select(selected: BottomNavigationTab) {
        selected.onTabSelected.run()
        if (selected.shouldTabBeSelected) {
            tabs.forEach { it.isSelected = it === selected }
            val tag = selected.tabId.toString()
            val transaction = childFragmentManager.beginTransaction()
            childFragmentManager.fragments.forEach { if (it.tag != tag) transaction.hide(it) }
            childFragmentManager.findFragmentByTag(tag)?.let { transaction.show(it) }
                ?: transaction.add(R.id.main_content, selected.containerClass.java.getDeclaredConstructor().newInstance(), tag)
            transaction.commitNow()
        }
        tabs.forEach { it.render() }
    }

    /** Tells of a new message in a chat while the main screen shows its main tab. */
    fun handleShowChatToast(conversation: ConversationData) = DeferredActionRunner(this, ValueConsumer<Boolean> { active ->
        if (active) Toast.makeText(requireContext(), getString(R.string.new_chat_message, conversation.title), Toast.LENGTH_SHORT).show()
    }, 29).run()
}
