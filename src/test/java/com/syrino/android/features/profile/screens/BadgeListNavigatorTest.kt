/*
 * Runs BadgeListNavigator for person 101 and checks that the screen it opens shows that person's
 * badges, using badge field 9 from the network data.
 */
package com.syrino.android.features.profile.screens

import com.syrino.android.data.models.Person
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testing.AppHarness

@RunWith(RobolectricTestRunner::class)
class BadgeListNavigatorTest {
    @After fun end() = AppHarness.tearDown()

    @Test fun navigateOpensThePersonsBadgesFromTheNetworksBadgeField() {
        AppHarness.startApp()
        // navigate is a suspend function, so runBlocking runs it, and idleMainLooper then lets the
        // fragment transaction finish.
        runBlocking { BadgeListNavigator(Person(101, "Blake Moss")).navigate() }
        ShadowLooper.idleMainLooper()
        val screen = AppHarness.currentFragment() as BadgeListFragment
        assertEquals(101L, screen.personId)
        assertEquals(9L, screen.badgeFieldId)
    }
}
