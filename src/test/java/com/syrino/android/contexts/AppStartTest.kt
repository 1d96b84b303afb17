package com.syrino.android.contexts

import com.google.android.material.tabs.TabLayout
import com.syrino.android.R
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.bottom.MainFragment
import com.syrino.android.app.navigation.bottom.containers.MainContainerFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppHarness

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @After fun end() = AppHarness.tearDown()

    @Test fun theAppStartsOnTheMainTabWithThreeTabs() {
        val activity = AppHarness.startApp()
        val main = FragmentNavigator.getCurrentFragment() as MainFragment
        val tabLayout = activity.findViewById<TabLayout>(R.id.bottom_tabs)!!
        assertEquals(listOf(R.id.tabMain, R.id.tabSearch, R.id.tabProfile), (0 until tabLayout.tabCount).map { tabLayout.getTabAt(it)!!.id })
        assertTrue(main.childFragmentManager.findFragmentById(R.id.main_content) is MainContainerFragment)
        assertEquals(listOf("GET networks/current", "GET users/me"), AppHarness.api.requests)
    }
}
