/*
 * Declares the drawer's fragments, both reaching their host through MBApplication.mainActivity on
 * each read. The switcher page renders its lazily made networkList container. SideEffect has one
 * case, which carries a completion callback.
 */
package com.syrino.android.features.drawer.pages

import com.syrino.android.contexts.MBApplication
import com.syrino.android.ui.components.ContainerComponent
import com.syrino.android.ui.fragments.MBFragment

class NavigationDrawerFragment : MBFragment() {
    val drawerHost get() = MBApplication.mainActivity
}

class SwitcherPageFragment : MBFragment() {
    val drawerHost get() = MBApplication.mainActivity
    val networkList by lazy { ContainerComponent(requireContext()) }

    fun renderAndPopulate() = networkList.renderAndPopulate()
}

sealed class SideEffect {
    class ShowCustomLink(val onComplete: () -> Unit) : SideEffect()
}
