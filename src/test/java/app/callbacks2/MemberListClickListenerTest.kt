/*
 * Drives a member-list row on the harness activity to check its follow button. The label changes
 * before the fake API answers, and a second tap while a request is pending adds nothing. A failed
 * follow is reverted. Each test builds a row through row(), waits on the row's in-flight and
 * loading flags, then reads the fake API's stored user state or the dialog the row opened.
 */
package app.callbacks2

import androidx.appcompat.app.AlertDialog
import com.syrino.android.data.json.MemberData
import com.syrino.android.databinding.ComponentAttributionBinding
import com.syrino.android.features.content.shared.MemberListComponent
import com.syrino.android.features.content.shared.MemberListModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

    /**
     * Rows are rendered on the activity that start() launched, so row() must only run after
     * start(). Each call builds a fresh row for the given member id.
     */
    private fun row(id: Long) = MemberListComponent(AppHarness.controller.get(), MemberListModel(MemberData(id))).apply { renderAndPopulate() }

    @Test fun followFlipsAtOnceAndDropsTapsInFlight() {
        val row = row(101)
        // The second tap lands while the first follow request is still pending.
        val follow = row.binding.followButton.apply { performClick(); performClick() }
        assertEquals("Following", follow.text.toString())
        // The label is already Following before the request ends. This wait lets the request
        // settle before the stored user is read.
        waitUntil { !row.followRequestInFlight }
        // Exactly one id is listed, so the dropped second tap added no duplicate follow.
        assertEquals("[101]", api.state["user"].asJsonObject["followed_member_ids"].toString())
    }

    @Test fun aFailedFollowIsUndoneAndMoreOptionsShowsAMenu() {
        // The assertions below expect the fake API to reject a follow of this member, so the row
        // must return to its unfollowed state.
        val row = row(999)
        ComponentAttributionBinding.bind(row.binding.attribution).title.performClick()
        waitUntil { !row.loading }
        val follow = row.binding.followButton.apply { performClick() }
        // The current click listener is captured before the request settles. The wait ends once
        // the row installs a different listener, which the test takes as the failure having been
        // handled.
        val tapped = shadowOf(follow).onClickListener
        waitUntil { shadowOf(follow).onClickListener !== tapped }
        assertEquals("Follow", follow.text.toString())
        assertFalse(row.followRequestInFlight)
        row.binding.moreOptionsButton.performClick()
        assertEquals("View profile", (AppHarness.latestDialog() as AlertDialog).listView.adapter.getItem(0))
    }
}
