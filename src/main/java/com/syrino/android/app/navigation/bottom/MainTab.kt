package com.syrino.android.app.navigation.bottom

import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.material.tabs.TabLayout
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.spaces.FeatureFlag
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.navigation.bottom.containers.ContainerFragment
import com.syrino.android.app.navigation.bottom.containers.MainContainerFragment
import com.syrino.android.features.bottomtabs.views.BottomTabView
import com.syrino.android.models.global.CoachmarksModel
import kotlin.reflect.KClass

@StabilityInferred(parameters = 0)
class MainTab(
  tab: TabLayout.Tab,
  bottomTabView: BottomTabView
): BottomNavigationTab(tab, bottomTabView) {
  override val tabId: Int = R.id.tabMain
  override val containerClass: KClass<out ContainerFragment> = MainContainerFragment::class
  override val isVisible = true
  override var iconSizeResId: Int = R.dimen.profile_tab_size
  override var iconDrawableResId: Int = 0
  override var isSelected = true
  override val indicatorStyle = BottomNavigationTab.IndicatorStyle.NONE
  override val onTabSelected: MNAction = MNAction { }
  override val onTabReselected: MNAction = MNAction { }

  override val iconUrl: String
    get() {
      val network = Network.current()
      return if (isSelected) {
        network.darkAvatarUrl.takeIf {
          Network.current().isFeatureFlagEnabled(FeatureFlag.DARK_MODE_BRAND_ASSETS)
        } ?: network.lightAvatarUrl
      } else {
        network.greyDarkAvatarUrl.takeIf {
          Network.current().isFeatureFlagEnabled(FeatureFlag.DARK_MODE_BRAND_ASSETS)
        } ?: network.greyLightAvatarUrl
      }
    }

  override val showCoachmark: Boolean
    get() = !isSelected && CoachmarksModel.shouldShowCoachmark("pref_bottom_bar_post_tab_pulse")
}
