/*
 * Drives two invite screens by tapping their child views by index and checks what each tap starts.
 * On the space invite screen, the first button opens the contact picker once READ_CONTACTS is
 * granted, and the second reports a share whose target is the space id. On the referred-member
 * welcome screen, the greeting button leads to a chat or a profile, depending on the member.
 */
package app.invite.handlers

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

    @Test fun contactsOnceAllowedAndShareReported() {
        val activity = AppHarness.startApp()
        // Granting the permission before the click means the tap goes straight to the picker
        // rather than asking for the permission.
        shadowOf(activity.application).grantPermissions("android.permission.READ_CONTACTS")
        val buttons = InviteFragment.createForSpace(11).apply { show() }.requireView() as ViewGroup
        buttons.getChildAt(0).performClick()
        assertEquals("android.intent.action.PICK", shadowOf(activity).nextStartedActivity.action)
        buttons.getChildAt(1).performClick()
        // The fake API state is matched as serialized JSON text, so the space id must be present
        // as the quoted string "11".
        AppHarness.waitUntil { "\"target_id\":\"11\"" in AppHarness.api.state["analytics_events"].toString() }
    }

    /**
     * Shows the welcome screen for member, waits until its first child's text ends with the
     * referral suffix, taps the second child and returns whatever fragment is then on top.
     */
    private fun greet(member: MemberData): Any? {
        val views = ReferredUserJoinedFragment.create(member).apply { show() }.requireView() as ViewGroup
        AppHarness.waitUntil { (views.getChildAt(0) as TextView).text.endsWith("?ref=100") }
        views.getChildAt(1).performClick()
        AppHarness.waitUntil { true }
        return AppHarness.currentFragment()
    }

    @Test fun greetingOpensChatOrProfile() {
        AppHarness.startApp()
        // A member built with a third argument of true is expected to open a pair conversation,
        // while a member given only an id opens that id's profile.
        assertEquals(true, greet(MemberData(101, "", true)) is PairConversationDetailFragment)
        assertEquals(102L, (greet(MemberData(102)) as ProfileFragment).userId)
    }
}
