/*
 * Checks ChatFragmentLambda, which is built from a target and an index and then invoked with one
 * argument; run wraps this so the index picks the branch. The covered branches clear a live
 * broadcast fragment's auto-cleared value from a dialog button, toggle private chat on a member
 * row and a thread, and register a realtime channel only when it is private. The split container's
 * column weights are checked directly without the lambda.
 */
package com.syrino.android.features.chat.fragments

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.pusher.client.Pusher
import com.syrino.android.app.realtime.RealtimeChannel
import com.syrino.android.app.realtime.constants.PusherSubscriptionType.PRIVATE
import com.syrino.android.data.json.MemberData
import com.syrino.android.features.chat.api.events.ToggleMemberPrivateChatEvent
import com.syrino.android.data.json.chat.ConversationData
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.content.shared.MemberListComponent
import com.syrino.android.features.content.shared.MemberListModel
import com.syrino.android.features.live.views.fragments.LiveBroadcastFragment
import com.syrino.android.ui.components.ViewComponent
import com.syrino.android.ui.components.containers.HorizontalSplitContainerComponent
import com.syrino.android.ui.dialogs.SmallDialogBuilder
import com.syrino.android.ui.utils.AutoClearedValue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppHarness

@RunWith(RobolectricTestRunner::class)
class ChatFragmentLambdaTest {
    private val activity = AppHarness.startApp()

    @After fun end() = AppHarness.tearDown()

    /**
     * The same index can be used with different targets; this file uses 0, 4, 23 and 25.
     */
    private fun run(target: Any?, i: Int, arg: Any?) = ChatFragmentLambda(target, i)(arg)

    @Test fun branchesOfTheJob() {
        val split = HorizontalSplitContainerComponent(activity, ViewComponent(View(activity)), null).apply { model.weight = .25f; renderAndPopulate() }
        val columns = split.getBinding().run { listOf(leftComponentContainer, centerComponentContainer, rightComponentContainer) }
        // With side weights of .25, the centre takes the rest: 1 - 2 × .25 = .5.
        assertEquals(listOf(.25f, .5f, .25f), columns.map { (it.layoutParams as ConstraintLayout.LayoutParams).horizontalWeight })

        val live = LiveBroadcastFragment().apply { show() }
        val cleared = AutoClearedValue<String>(live).apply { value = "draft" }
        // Branch 4 gets the live fragment and the builder before the dialog is shown. Clicking the
        // dialog's button is then expected to dismiss it and clear the value.
        SmallDialogBuilder().apply { run(live, 4, this) }.show()
        val dialog = AppHarness.latestDialog()
        (dialog.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        assertEquals(listOf(false, null), listOf(dialog.isShowing, cleared.value))

        val row = MemberListComponent(activity, MemberListModel(MemberData(101, "", true))).apply { renderAndPopulate() }
        val thread = ThreadConversationDetailFragment().apply { conversation = Conversation.create(ConversationData(1, rootUserId = 101)); show() }
        val state = { listOf(row.binding.chatButton.isVisible, thread.composer.model.isGone, thread.composerDisabledBar.model.isGone) }
        // Before the event: chat button shown, composer shown, disabled bar hidden.
        assertEquals(listOf(true, false, true), state())
        // The same event goes to the member row through branch 25 and to the thread through branch
        // 0; afterwards each of the three states flips.
        ToggleMemberPrivateChatEvent(101, false).let { run(row, 25, it); run(thread, 0, it) }
        assertEquals(listOf(false, true, false), state())

        val pusher = Pusher()
        // Registering twice must still leave one entry under the name, holding both event names.
        val channel = RealtimeChannel("private-7", PRIVATE, "a", "b").apply { repeat(2) { run(this, 23, pusher) } }
        // The channel stored on RealtimeChannel must be the same object Pusher holds under that
        // name.
        assertEquals(listOf(listOf("a", "b"), channel.channel), pusher.channels["private-7"]!!.run { listOf(eventNames, this) })
    }

    @Test fun aChannelOfAnotherTypeRegistersNothing() {
        val pusher = Pusher()
        // With a type other than PRIVATE, nothing is subscribed and channel stays null.
        val channel = RealtimeChannel("chat-7", 0, "message").also { run(it, 23, pusher) }
        assertEquals(listOf(0, null), listOf(pusher.channels.size, channel.channel))
    }
}
