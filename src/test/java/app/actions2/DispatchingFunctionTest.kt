/*
 * Covers three flows that DispatchingFunction kinds reach. A component's view binding holds the
 * views it renders into. The people list loads its first page and shows one row per member. A
 * failed Intercom sign-up commit closes the loading dialog and shows the server's error. Invoking
 * a DispatchingFunction takes no arguments, and its kind fixes which flow runs.
 */
package app.actions2

import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.utils.IntercomUtil
import com.syrino.android.contexts.MainActivity
import com.syrino.android.data.models.User
import com.syrino.android.features.media.attachments.link.LinkAttachment
import com.syrino.android.features.media.attachments.link.poll.PollLinkAttachmentDefaultComponent
import com.syrino.android.features.media.attachments.link.poll.PollLinkAttachmentModel
import com.syrino.android.features.peopleexplorer.views.fragments.PeopleExplorerListFragment
import com.syrino.android.ui.adapters.holders.ComponentViewHolder
import com.syrino.android.ui.components.subcomponent.title.PersonGutterItem
import com.syrino.android.ui.dialogs.LoadingDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppHarness

@RunWith(RobolectricTestRunner::class)
class DispatchingFunctionTest {
    private lateinit var activity: MainActivity

    @Before fun start() {
        activity = AppHarness.startApp()
    }

    @After fun end() = AppHarness.tearDown()

    @Test fun aComponentsBindingHoldsTheViewsItRendersInto() {
        val model = PollLinkAttachmentModel(LinkAttachment("https://example.com/polls/7", "Lunch?"))
        val link = PollLinkAttachmentDefaultComponent(activity, model).apply { renderAndPopulate() }
        // The binding's root is the same view object as the component's root, not a copy.
        assertSame(link.rootView, link.binding.getRoot())
        assertEquals("Lunch?", link.binding.linkTitle.text.toString())
        assertEquals("https://example.com/polls/7", link.binding.linkUrl.text.toString())
    }

    @Test fun thePeopleListLoadsItsFirstPageOfMembersAndShowsARowEach() {
        val list = PeopleExplorerListFragment().apply { show() }
        // Waits until the adapter holds two members, then checks the list asked for page 1 at 20
        // per page.
        AppHarness.waitUntil { list.adapter.value.itemCount == 2 }
        assertTrue("GET members?page=1&per_page=20" in AppHarness.api.requests)
        val recycler = list.requireView() as RecyclerView
        // The row's view holder exists only after layout, so the test waits for it before casting.
        AppHarness.waitUntil { recycler.findViewHolderForAdapterPosition(1) != null }
        val row = (recycler.findViewHolderForAdapterPosition(1) as ComponentViewHolder<*>).component as PersonGutterItem
        assertEquals("Casey Reed", row.binding.name.text.toString())
    }

    @Test fun aFailedIntercomSignUpCommitClosesLoadingAndShowsTheError() {
        val client = IntercomUtil.client
        // Resets isPresented by reflection so a later false reading proves the failed flow never
        // presented.
        client.javaClass.getDeclaredField("isPresented").apply { isAccessible = true }.set(client, false)
        LoadingDialog.showDark()
        val loading = AppHarness.latestDialog()
        // The expired token makes the API refuse the commit and answer Not signed in.
        AppConfig.authToken = "expired"
        DispatchingFunction(AppHarness.currentFragment(), 28).invoke()
        AppHarness.waitUntil { AppHarness.shownMessage() == "Not signed in" }
        assertFalse(loading.isShowing)
        // The failed commit leaves Intercom unpresented, yet usedIntercom stays true locally and
        // the PATCH was still sent.
        assertFalse(client.isPresented)
        assertTrue(User.current().usedIntercom)
        assertTrue("PATCH users/me" in AppHarness.api.requests)
    }
}
