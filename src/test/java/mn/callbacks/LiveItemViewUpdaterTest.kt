/*
 * Renders GlobalLiveItemComponent in a plain ComponentActivity, without the app harness, and
 * checks the bound views. The title and presence label appear in both the collapsed and expanded
 * layouts, and the creator's name and avatar appear in the expanded one. The viewer avatar stack
 * and the presence end margin depend on whether there are any viewers.
 */
package mn.callbacks

import android.view.View
import android.view.ViewGroup
import com.syrino.android.R
import com.syrino.android.app.models.spaces.api.LiveSpace
import com.syrino.android.data.json.PersonThinData
import com.syrino.android.features.live.components.GlobalLiveItemComponent
import com.syrino.android.features.live.components.GlobalLiveItemModel
import com.syrino.android.ui.views.AvatarView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LiveItemViewUpdaterTest {
    /**
     * A bare ComponentActivity is enough, since the component needs only a context and resources.
     */
    private val activity = Robolectric.buildActivity(androidx.activity.ComponentActivity::class.java).setup().get()
    private val creator = PersonThinData(100, "Avery Stone", "http://localhost/assets/avery.png")

    /**
     * Every item uses the same title, presence label and creator. Only the viewers change.
     */
    private fun render(viewers: List<PersonThinData>) =
        GlobalLiveItemComponent(activity, GlobalLiveItemModel(LiveSpace("Open studio", "1.2K", creator, viewers))).apply { renderAndPopulate() }

    /**
     * Assumes the presence view uses margin layout params, and the cast fails otherwise.
     */
    private fun endMargin(view: View) = (view.layoutParams as ViewGroup.MarginLayoutParams).marginEnd

    @Test fun theLiveItemShowsItsSpaceCreatorAndViewers() {
        val binding = render(listOf(PersonThinData(101, "Blake", "http://localhost/b.png"), PersonThinData(102, "Casey", "http://localhost/c.png"))).binding
        assertEquals("Open studio", binding.collapsedLiveTitle.text.toString())
        assertEquals("1.2K", binding.collapsedLivePresence.label.text.toString())
        assertEquals("1.2K", binding.expandedLivePresence.label.text.toString())
        assertEquals("Open studio", binding.expandedLiveTitle.text.toString())
        assertEquals("Avery Stone", binding.expandedLiveCreatorName.text.toString())
        assertEquals("http://localhost/assets/avery.png", binding.expandedLiveCreatorAvatar.avatarUrl)
        val stack = binding.collapsedStackedAvatar
        assertEquals(View.VISIBLE, stack.visibility)
        // The stack has one AvatarView per viewer, in list order.
        assertEquals(listOf("http://localhost/b.png", "http://localhost/c.png"), (0 until stack.childCount).map { (stack.getChildAt(it) as AvatarView).avatarUrl })
        // With viewers, the presence uses the narrower with-avatars margin.
        assertEquals(activity.resources.getDimensionPixelSize(R.dimen.live_presence_margin_with_avatars), endMargin(binding.collapsedLivePresence))
    }

    @Test fun withoutViewersTheStackHidesAndThePresenceTakesTheWiderMargin() {
        val binding = render(emptyList()).binding
        // With no viewers the stack is GONE, not just empty, and the presence takes the
        // without-avatars margin.
        assertEquals(View.GONE, binding.collapsedStackedAvatar.visibility)
        assertEquals(activity.resources.getDimensionPixelSize(R.dimen.live_presence_margin_without_avatars), endMargin(binding.collapsedLivePresence))
    }
}
