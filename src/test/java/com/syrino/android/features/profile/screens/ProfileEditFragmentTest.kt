/*
 * Opens the profile editor, taps Edit and checks that the current user's profile loads, together
 * with the personal links and custom fields requests.
 */
package com.syrino.android.features.profile.screens

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.syrino.android.data.models.User
import com.syrino.android.features.profile.models.UserState
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppHarness

@RunWith(RobolectricTestRunner::class)
class ProfileEditFragmentTest {
    @get:Rule val compose = AppHarness.composeRule()

    @After fun end() = AppHarness.tearDown()

    @Test fun editLoadsTheProfile() {
        AppHarness.startApp()
        val editor = ProfileEditFragment.create().apply { show() }
        compose.onNodeWithText("Edit").performClick()
        // The name is only checked after the state is Success, because it is not on screen until
        // the user has loaded.
        AppHarness.waitUntil { editor.model.userState.value is UserState.Success }
        compose.onNodeWithText(User.current().name).assertExists()
        assertTrue(AppHarness.api.requests.containsAll(listOf("GET users/me/personal_links", "GET users/me/custom_fields")))
    }
}
