package com.syrino.android.app.navigation.bottom

import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.material.tabs.TabLayout
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.navigation.bottom.containers.ContainerFragment
import com.syrino.android.app.navigation.bottom.containers.SearchContainerFragment
import com.syrino.android.features.bottomtabs.views.BottomTabView
import kotlin.reflect.KClass

@StabilityInferred(parameters = 0)
class SearchTab(
  tab: TabLayout.Tab,
  bottomTabView: BottomTabView
): BottomNavigationTab(tab, bottomTabView) {
  override val tabId: Int = R.id.tabSearch
  override val containerClass: KClass<out ContainerFragment> = SearchContainerFragment::class
  override val isVisible: Boolean = true
  override val iconDrawableResId: Int
    get() = if (isSelected) R.drawable.ic_search_filled else R.drawable.ic_search
  override var isSelected: Boolean = false
  override val indicatorStyle = BottomNavigationTab.IndicatorStyle.NONE
  override val shouldTabBeSelected: Boolean
    get() = false
  override val onTabSelected: MNAction = MNAction { }

  override val showCoachmark: Boolean
    get() = false
}
