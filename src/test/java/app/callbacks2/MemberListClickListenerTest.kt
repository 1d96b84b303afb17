package app.callbacks2

import androidx.appcompat.app.AlertDialog
import com.syrino.android.data.json.MemberData
import com.syrino.android.databinding.ComponentAttributionBinding
import com.syrino.android.features.content.shared.MemberListComponent
import com.syrino.android.features.content.shared.MemberListModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppHarness
import testing.AppHarness.api
import testing.AppHarness.waitUntil

@RunWith(RobolectricTestRunner::class)
class MemberListClickListenerTest {
    @Before fun start() { AppHarness.startApp() }

    @After fun end() = AppHarness.tearDown()

    private fun row(id: Long) = MemberListComponent(AppHarness.controller.get(), MemberListModel(MemberData(id, "Blake Moss"))).apply { renderAndPopulate() }

    private fun follows() = api.state["user"].asJsonObject["followed_member_ids"].toString()

    @Test fun followFlipsAtOnceReachesTheStandInAndDropsTapsInFlight() {
        val row = row(101)
        val follow = row.binding.followButton
        follow.performClick()
        follow.performClick()
        assertEquals("Following", follow.text.toString())
        waitUntil { !row.followRequestInFlight }
        assertEquals("[101]", follows())
        follow.performClick()
        assertEquals("Follow", follow.text.toString())
        waitUntil { !row.followRequestInFlight }
        assertEquals("[]", follows())
        assertEquals(listOf("POST members/101/follow", "DELETE members/101/follow"), api.requests.filter { "follow" in it })
    }

    @Test fun errorsReRenderTheRowKeepingTheFlipAndMoreOptionsShowsTheMenu() {
        val row = row(999)
        val title = ComponentAttributionBinding.bind(row.binding.attribution).title
        title.performClick()
        title.performClick()
        waitUntil { !row.loading }
        title.performClick()
        waitUntil { !row.loading }
        assertEquals(2, api.requests.count { it == "GET members/999" })
        assertFalse(row.model.isExpanded())
        row.binding.followButton.performClick()
        val tapped = shadowOf(row.binding.followButton).onClickListener
        waitUntil { shadowOf(row.binding.followButton).onClickListener !== tapped }
        assertEquals("Following", row.binding.followButton.text.toString())
        assertTrue(row.followRequestInFlight)
        row.binding.moreOptionsButton.performClick()
        val menu = AppHarness.latestDialog() as AlertDialog
        assertEquals("View profile", menu.listView.adapter.getItem(0))
        assertEquals(1, api.requests.count { it == "POST members/999/follow" })
    }
}
