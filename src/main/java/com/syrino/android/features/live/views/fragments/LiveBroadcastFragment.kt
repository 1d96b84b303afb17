/*
 * Runs the live broadcast screen, which shows a placeholder spinner inside a container until the
 * loading model stops being busy. goLive opens a ReadyToGoDialog that routes meeting data to a
 * DeferredActionRunner and errors to a toast followed by exitAction. joinMeeting records the
 * meeting and the host flag, then finishes loading. Chat state follows setConversation and
 * openChat, and leaving pops the back stack only while this screen is on top.
 */
package com.syrino.android.features.live.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.feed.screens.DeferredActionRunner
import com.syrino.android.features.live.components.LiveBroadcastLoadingModel
import com.syrino.android.features.live.data.ChimeMeetingData
import com.syrino.android.features.live.views.dialogs.ReadyToGoDialog
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.components.ContainerComponent
import com.syrino.android.ui.components.PlaceholderComponent
import com.syrino.android.ui.fragments.MBFragment

/** The screen of a live broadcast: a spinner until its meeting is joined; its chat opens once the broadcast's conversation has loaded. */
class LiveBroadcastFragment : MBFragment() {
    /**
     * Null until setConversation is called; openChat only checks whether it is set.
     */
    private var loadedConversation: Conversation? = null

    var isChatOpen = false
        private set

    /** Leaves the broadcast: the screen goes off the stack. */
    val exitAction = MNAction { leave() }

    val broadcastModel = LiveBroadcastModel()
    val loadingModel = LiveBroadcastLoadingModel()
    /**
     * Copies the camera state into controlsEnabled; once the callback is added to broadcastModel,
     * initializeCamera makes it enable the controls.
     */
    val propertyChangedCallback = MNAction { updateControls(broadcastModel.isCameraOn) }
    var controlsEnabled = false
    var meeting: ChimeMeetingData? = null
    /**
     * Lazy, so requireContext is first called from onCreateView, when the fragment is attached.
     */
    val contentContainer by lazy { ContainerComponent(requireContext()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = contentContainer.run {
        val spinner = PlaceholderComponent(viewContext)
        addChild(spinner)
        // Runs on every dirty notice but removes the spinner only once isBusy is false, which
        // finish sets.
        loadingModel.onDirty = MNAction { if (!loadingModel.isBusy) removeChild(spinner) }
        renderAndPopulate()
        rootView
    }

    fun setConversation(conversation: Conversation) {
        loadedConversation = conversation
    }

    /** The chat opens only when there is a conversation to show. */
    fun openChat() {
        isChatOpen = loadedConversation != null
    }

    fun leave() {
        // The identity check keeps a late call from popping some other screen that is now on top.
        if (FragmentNavigator.getCurrentFragment() === this) FragmentNavigator.handleBackPressed()
    }

    /** Asks the host to go live in [liveSpaceId]; the broadcast then sets up in its meeting, or leaves on a failure. */
    fun goLive(liveSpaceId: Long) = ReadyToGoDialog(liveSpaceId).apply {
        meetingDataConsumer.value = MNConsumer<ChimeMeetingData> { DeferredActionRunner(this@LiveBroadcastFragment, it, 21).run() }
        // A failed start shows the error first and then leaves the screen.
        errorConsumer.value = MNConsumer<CommandError> {
            ToastUtil.showError(it)
            exitAction.run()
        }
        show()
    }

    fun onSetupTitle() = requireActivity().setTitle(R.string.live_broadcast_title)

    fun updateControls(enabled: Boolean) {
        controlsEnabled = enabled
    }

    /**
     * The meeting and role are stored before finish, so anything finish triggers already sees
     * them.
     */
    fun joinMeeting(data: ChimeMeetingData, asHost: Boolean) {
        meeting = data
        broadcastModel.isHost = asHost
        loadingModel.finish()
    }

    /** Leaves the broadcast for [url]. */
    fun openLink(url: String) = DeferredActionRunner(this, url, 19).run()

    fun end() = DeferredActionRunner(this, exitAction, 20).run()
}

/** The broadcast's camera and role; the callbacks hear of a change. */
class LiveBroadcastModel {
    var isCameraOn = false
    var isHost = false
    private val callbacks = mutableListOf<MNAction>()

    fun addOnPropertyChangedCallback(callback: MNAction) {
        callbacks += callback
    }

    /**
     * Sets the flag, then runs every callback in the order they were added; a callback added twice
     * runs twice.
     */
    fun initializeCamera() {
        isCameraOn = true
        callbacks.forEach { it.run() }
    }
}
