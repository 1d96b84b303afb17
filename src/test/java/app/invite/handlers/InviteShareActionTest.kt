package app.invite.handlers

import android.Manifest.permission.READ_CONTACTS
import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import com.syrino.android.data.json.MemberData
import com.syrino.android.features.chat.fragments.PairConversationDetailFragment
import com.syrino.android.features.invite.screens.InviteFragment
import com.syrino.android.features.invite.screens.ReferredUserJoinedFragment
import com.syrino.android.features.profile.screens.ProfileFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppHarness

@RunWith(RobolectricTestRunner::class)
class InviteShareActionTest {
    @After fun end() = AppHarness.tearDown()

    @Test fun contactsOpenOnceAllowedAndTheShareIsReported() {
        val activity = AppHarness.startApp()
        val buttons = InviteFragment.createForSpace(11).apply { show() }.requireView() as ViewGroup
        buttons.getChildAt(0).performClick()
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, arrayOf(READ_CONTACTS), intArrayOf(0))
        assertEquals(Intent.ACTION_PICK, shadowOf(activity).nextStartedActivity.action)
        buttons.getChildAt(1).performClick()
        AppHarness.waitUntil { AppHarness.api.state["analytics_events"].asJsonArray.size() == 1 }
        val event = AppHarness.api.state["analytics_events"].asJsonArray[0].asJsonObject
        assertEquals("shared from invite screen 11", event["action"].asString + " " + event["target_id"].asString)
    }

    private fun greet(member: MemberData): Any? {
        val views = ReferredUserJoinedFragment.create(member).apply { show() }.requireView() as ViewGroup
        AppHarness.waitUntil { (views.getChildAt(0) as TextView).text == "http://localhost/invite/riverside-makers?ref=100" }
        views.getChildAt(1).performClick()
        AppHarness.waitUntil { true }
        return AppHarness.currentFragment()
    }

    @Test fun theGreetingOpensTheChatOrTheProfileByTheMembersSetting() {
        AppHarness.startApp()
        assertEquals(101L, (greet(MemberData(101, "Blake", true)) as PairConversationDetailFragment).requireArguments().getLong("memberId"))
        assertEquals(102L, (greet(MemberData(102, "Casey")) as ProfileFragment).userId)
    }
}
