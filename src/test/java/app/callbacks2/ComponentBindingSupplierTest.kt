/*
 * Checks that a member row renders through its view binding, and that a kind-17 supplier records a
 * profile-opened analytics event for that member.
 */
package app.callbacks2

import com.syrino.android.data.json.MemberData
import com.syrino.android.features.content.shared.MemberListComponent
import com.syrino.android.features.content.shared.MemberListModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppHarness

@RunWith(RobolectricTestRunner::class)
class ComponentBindingSupplierTest {
    @After fun end() = AppHarness.tearDown()

    @Test fun aRowRendersThroughItsBindingAndAProfileClickIsLogged() {
        val member = MemberData(101)
        val row = MemberListComponent(AppHarness.startApp(), MemberListModel(member)).apply { renderAndPopulate() }
        // The row's follow button shows Follow for member 101.
        assertEquals("Follow", row.binding.followButton.text.toString())
        // Invoking the supplier is enough to record the event. The test waits because it reaches
        // the harness API asynchronously.
        ComponentBindingSupplier(member, 17)()
        AppHarness.waitUntil { AppHarness.api.state["analytics_events"].asJsonArray.size() == 1 }
        val event = AppHarness.api.state["analytics_events"].asJsonArray[0].asJsonObject
        assertEquals("member_profile_from_custom_field_segment_member_list", event["name"].asString)
        assertEquals("user", event["object_type"].asString)
        // object_id arrives as the string 101 rather than a number.
        assertEquals("101", event["object_id"].asString)
    }
}
