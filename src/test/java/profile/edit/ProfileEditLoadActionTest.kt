/*
 * Loads the profile editor's user data from a fresh in-memory ApiServer, either through
 * ProfileEditLoadAction or through the model's load, and checks which state userState ends in.
 * Each test starts the app with AppHarness. Loads run to completion by idling the main looper
 * until userState leaves Loading. The tests then count the server's logged requests to see which
 * endpoints a load skipped.
 */
package profile.edit

import androidx.compose.runtime.mutableStateOf
import com.google.gson.JsonArray
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.data.models.User
import com.syrino.android.features.profile.constants.ProfileEditScrollTarget
import com.syrino.android.features.profile.models.ScrollTargetState
import com.syrino.android.features.profile.models.UserState
import com.syrino.android.features.profile.viewmodels.ProfileEditFragmentModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppHarness

@RunWith(RobolectricTestRunner::class)
class ProfileEditLoadActionTest {
    private val model = ProfileEditFragmentModel()

    @Before fun start() {
        AppHarness.startApp()
    }

    @After fun end() = AppHarness.tearDown()

    /**
     * Only requests logged without a query string match. Rejected requests count too, since the
     * server logs a request before it checks the token.
     */
    private fun fetched(what: String) = AppHarness.api.requests.count { it == "GET users/me/$what" }

    private fun loads(forceRefresh: Boolean) {
        model.load(forceRefresh, null)
        AppHarness.waitUntil { model.userState.value !is UserState.Loading }
    }

    @Test fun theEditorsDataIsFetchedThenTheProfileShows() {
        val target = ProfileEditScrollTarget.CustomField(7)
        ProfileEditLoadAction(false, model, mutableStateOf(ScrollTargetState(target)), target).invoke()
        AppHarness.waitUntil { model.userState.value is UserState.Success }
        val shown = model.userState.value as UserState.Success
        assertSame(User.current(), shown.user)
        assertEquals(2, shown.user.personalLinks.size)
        assertEquals(listOf(7L, 9L, 11L), shown.user.customFields.items.map { it.id })
        assertEquals(target, shown.scrollTarget.target)
    }

    /**
     * Counts are (links, fields). Two plain loads give 1 to 1 and a forced one gives 2 to 2. Once
     * the fields are emptied, a forced load gives 3 to 3, and a plain one refetches only the empty
     * fields, giving 3 to 4.
     */
    @Test fun onlyWhatIsMissingIsFetchedUnlessForced() {
        loads(false)
        loads(false)
        assertEquals(1 to 1, fetched("personal_links") to fetched("custom_fields"))
        loads(true)
        assertEquals(2 to 2, fetched("personal_links") to fetched("custom_fields"))
        // A member without custom fields has them fetched on every load.
        AppHarness.api.state.add("custom_fields", JsonArray())
        loads(true)
        loads(false)
        assertEquals(3 to 4, fetched("personal_links") to fetched("custom_fields"))
        assertTrue(model.userState.value is UserState.Success)
    }

    /**
     * Counts run 1 to 1 after the first load. The rejected forced load still logs both requests,
     * giving 2 to 2. The retry fetches both again, giving 3 to 3.
     */
    @Test fun aFailedFetchShowsTheErrorWhoseRetryLoadsTheSameWay() {
        loads(false)
        AppConfig.authToken = "expired"
        loads(true)
        val error = model.userState.value as UserState.Error
        assertEquals("Not signed in", error.message)
        AppConfig.authToken = AppHarness.api.token
        error.onRetry()
        AppHarness.waitUntil { model.userState.value is UserState.Success }
        assertEquals(3 to 3, fetched("personal_links") to fetched("custom_fields"))
    }
}
