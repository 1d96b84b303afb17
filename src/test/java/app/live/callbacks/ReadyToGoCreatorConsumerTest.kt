/*
 * Checks the remaining live-usage text on ReadyToGoCreatorFragment and the participant list on
 * LiveSpaceParticipantsFragment as presence changes. usage starts the app, optionally editing the
 * fake API's seed JSON first. It then waits for the boost spinner to hide and returns the text
 * before " boost", or "null" when the boost container is hidden.
 */
package app.live.callbacks

import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonObject
import com.syrino.android.app.models.spaces.LiveSpaceImpl
import com.syrino.android.data.json.PersonThinData
import com.syrino.android.features.live.views.fragments.LiveSpaceParticipantsFragment
import com.syrino.android.features.live.views.fragments.ReadyToGoCreatorFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppHarness

@RunWith(RobolectricTestRunner::class)
class ReadyToGoCreatorConsumerTest {
    @After fun end() = AppHarness.tearDown()

    private fun usage(seed: (JsonObject) -> Unit = {}): String {
        AppHarness.startApp(seed = seed)
        with(ReadyToGoCreatorFragment.create(LiveSpaceImpl(7)).apply { show() }) {
            AppHarness.waitUntil { !engagementBoostSpinner.rootView.isShown }
            // takeIf yields null when the container is hidden, and toString turns that into the
            // string "null", which errorHidesSpinner expects.
            return (engagementBoostText.rootView as TextView).text.takeIf { engagementBoostContainer.rootView.isShown }.toString().substringBefore(" boost")
        }
    }

    @Test fun usageInHoursAndMinutes() = assertEquals("2 h 45 min", usage())

    /**
     * A remaining_hours of -0.5 is clamped, so both hours and minutes read zero.
     */
    @Test fun negativeUsageClampsTo0() = assertEquals("0 h 0 min", usage { it["live_space_usage"].asJsonObject.addProperty("remaining_hours", -0.5) })

    /**
     * Without live_space_usage in the seed, the load fails; the spinner must still hide, and the
     * container stays hidden.
     */
    @Test fun errorHidesSpinner() = assertEquals("null", usage { it.remove("live_space_usage") })

    @Test fun presenceUpdatesListOnlyWithoutSearch() {
        AppHarness.startApp()
        val p = LiveSpaceImpl(7).also { LiveSpaceParticipantsFragment.create(it).show() }.participantPresence
        val list = (AppHarness.currentFragment()!!.view as ViewGroup).getChildAt(1) as ViewGroup
        // Waits until the list holds exactly n rows.
        fun rows(n: Int) = AppHarness.waitUntil { list.childCount == n }
        p.add(listOf(PersonThinData(1, "Blake"), PersonThinData(2, "Casey")))
        rows(2)
        // The search term "bl" filters the two people down to one row.
        p.setSearchTerm("bl")
        rows(1)
        // A matching person added while a search term is set must leave the list at one row.
        p.add(listOf(PersonThinData(3, "Blair")))
        rows(1)
    }
}
