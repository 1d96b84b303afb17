/*
 * Checks what ResponseDispatcher forwards for each kind number, one response per case. dispatch()
 * builds a dispatcher for the kind and feeds it the value. It then removes the first collected
 * result, which throws if nothing was forwarded. Failures turn into empty values, a conversation
 * list gives one conversation, deep link errors reset state, and feed data becomes cards.
 */
package app.dispatch2

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.navigation.deeplink.DeepLinkManager
import com.syrino.android.app.navigation.deeplink.DeepLinkResult
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.constants.DeepLinkState
import com.syrino.android.data.json.FeedData
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.chat.ConversationData
import com.syrino.android.features.feed.models.FeedCard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResponseDispatcherTest {
    private val received = mutableListOf<Any?>()
    private val target = MNConsumer<Any?> { received += it }

    private fun dispatch(kind: Int, value: Any): Any? {
        ResponseDispatcher(kind, target).accept(value)
        return received.removeAt(0)
    }

    @Test fun failedListLoadsBecomeEmptyLists() {
        // For kind 6 a failure becomes an empty list, and for kind 22 an empty string, rather than
        // the error itself.
        assertEquals(emptyList<Any>(), dispatch(6, CommandError("hosts")))
        assertEquals("", dispatch(22, CommandError("text")))
    }

    @Test fun aConversationListGivesItsFirstItemOrABlankConversation() {
        val first = ConversationData(3, "First")
        // Kind 18 forwards the very first conversation object. An empty list yields a new
        // conversation whose id is 0.
        assertSame(first, dispatch(18, ListData<Any>(mutableListOf(first, ConversationData(4)))))
        assertEquals(0L, (dispatch(18, ListData<Any>()) as ConversationData).id)
    }

    @Test fun aDeepLinkEndpointErrorResetsTheStateFirst() {
        val error = CommandError("gone", 410)
        // Kind 12 resets the deep link manager to READY and wraps the original error in a failed
        // result.
        val result = dispatch(12, error) as DeepLinkResult
        assertEquals(DeepLinkState.READY, DeepLinkManager.state)
        assertSame(error, result.originalError)
    }

    @Test fun feedItemsBecomeCards() {
        // Kind 26 maps each feed entry to a card with the same id.
        val cards = dispatch(26, ListData<Any>(mutableListOf(FeedData(8, "Hello")))) as List<*>
        assertEquals(listOf(8L), cards.map { (it as FeedCard).id })
    }
}
