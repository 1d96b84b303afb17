package app.live.callbacks

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
        val f = ReadyToGoCreatorFragment.create(LiveSpaceImpl(7)).apply { show() }
        AppHarness.waitUntil { f.engagementBoostSpinner.rootView.visibility == View.GONE }
        return (f.engagementBoostText.rootView as TextView).text.takeIf { f.engagementBoostContainer.rootView.isShown }.toString()
    }

    @Test fun theUsageLeftShowsInHoursAndMinutes() {
        assertEquals("2 h 45 min boost left, up to 100 attendees", usage())
        AppHarness.tearDown()
        assertEquals("0 h 0 min boost left, up to 100 attendees", usage { it["live_space_usage"].asJsonObject.addProperty("remaining_hours", -0.5) })
    }

    @Test fun anErrorOnlyHidesTheSpinner() = assertEquals("null", usage { it.remove("live_space_usage") })

    @Test fun presenceEventsUpdateTheListOnlyWithoutASearchTerm() {
        AppHarness.startApp()
        val presence = LiveSpaceImpl(7).also { LiveSpaceParticipantsFragment.create(it).show() }.participantPresence
        val list = ((AppHarness.currentFragment()!!.view as ViewGroup).getChildAt(1) as RecyclerView)
        presence.add(listOf(PersonThinData(101, "Blake Moss"), PersonThinData(102, "Casey Reed")))
        AppHarness.waitUntil { list.childCount == 2 }
        presence.setSearchTerm("bl")
        AppHarness.waitUntil { list.childCount == 1 }
        presence.add(listOf(PersonThinData(103, "Blair Cole")))
        AppHarness.waitUntil { list.childCount == 1 }
        presence.setSearchTerm(" ")
        AppHarness.waitUntil { list.childCount == 3 }
    }
}
