package com.syrino.android.app.navigation.bottom

import com.google.android.material.tabs.TabLayout
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.navigation.bottom.containers.ContainerFragment
import com.syrino.android.features.bottomtabs.views.BottomTabView
import kotlin.reflect.KClass

/** One tab of the bottom bar: what it shows in [bottomTabView] and which container it opens. */
abstract class BottomNavigationTab(val tab: TabLayout.Tab, val bottomTabView: BottomTabView) {
    abstract val tabId: Int
    abstract val containerClass: KClass<out ContainerFragment>
    abstract val isVisible: Boolean
    open var iconSizeResId: Int = R.dimen.bottom_tab_icon_size
    abstract val iconDrawableResId: Int
    open val iconUrl: String? get() = null
    open var isSelected: Boolean = false
    abstract val indicatorStyle: IndicatorStyle
    abstract val onTabSelected: MNAction
    open val onTabReselected: MNAction? = null
    abstract val showCoachmark: Boolean

    /** False for a tab that runs its action without taking the selection. */
    open val shouldTabBeSelected: Boolean get() = true

    /** What the tab shows over its icon. */
    sealed class IndicatorStyle {
        object NONE : IndicatorStyle()

        /** A count badge, cut to "9+" past [maxDigits] digits. */
        data class COUNT(val count: Int, val maxDigits: Int) : IndicatorStyle()
    }

    fun render() = bottomTabView.render(this)
}
