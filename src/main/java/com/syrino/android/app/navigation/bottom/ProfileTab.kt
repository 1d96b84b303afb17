package com.syrino.android.app.navigation.bottom

import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.material.tabs.TabLayout
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.navigation.bottom.containers.ContainerFragment
import com.syrino.android.app.navigation.bottom.containers.ProfileContainerFragment
import com.syrino.android.app.utils.IntercomUtil
import com.syrino.android.data.models.User
import com.syrino.android.features.bottomtabs.views.BottomTabView
import com.syrino.android.models.global.CoachmarksModel
import kotlin.reflect.KClass

@StabilityInferred(parameters = 0)
class ProfileTab(
  tab: TabLayout.Tab,
  bottomTabView: BottomTabView
): BottomNavigationTab(tab, bottomTabView) {
  override val tabId: Int = R.id.tabProfile
  override var containerClass: KClass<out ContainerFragment> = ProfileContainerFragment::class
  override var iconDrawableResId: Int = 0
  override val onTabSelected: MNAction = MNAction { }
  override var isVisible = true

  override val iconUrl: String
    get() = if (isSelected) User.current().avatarUrl else User.current().greyscaleAvatarUrl

  override val indicatorStyle: BottomNavigationTab.IndicatorStyle
    get() {
      val unreadCount = IntercomUtil.client.unreadConversationCount
      return when {
        unreadCount > 0 -> BottomNavigationTab.IndicatorStyle.COUNT(unreadCount, 1)
        else -> BottomNavigationTab.IndicatorStyle.NONE
      }
    }

  override val showCoachmark: Boolean
    get() = !isSelected && CoachmarksModel.shouldShowCoachmark("pref_bottom_bar_profile_tab_pulse")
}
