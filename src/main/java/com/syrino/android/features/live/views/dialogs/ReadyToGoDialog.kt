/*
 * Shows a single go button. A tap dismisses the dialog and asks NetworkPresenter to start the
 * meeting, handing whatever each of its two callbacks receives to a DeferredActionRunner with this
 * dialog and a distinct index.
 */
package com.syrino.android.features.live.views.dialogs

import android.widget.Button
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.feed.screens.DeferredActionRunner
import com.syrino.android.ui.dialogs.SmallDialog
import kotlinx.coroutines.flow.MutableStateFlow

/** Asks the host to go live in the live space [spaceId]; going starts its meeting, whose data or error goes to the consumers set here. */
class ReadyToGoDialog(private val spaceId: Long) : SmallDialog() {
    /**
     * Both consumers start null; callers set them before showing the dialog, as
     * LiveBroadcastFragment.goLive does.
     */
    val errorConsumer = MutableStateFlow<MNConsumer<*>?>(null)
    val meetingDataConsumer = MutableStateFlow<MNConsumer<*>?>(null)

    init {
        setContentView(Button(context).apply {
            setText(R.string.live_go)
            setOnClickListener {
                dismiss()
                NetworkPresenter.startMeeting(spaceId, { DeferredActionRunner(this@ReadyToGoDialog, it, 13).run() }) { DeferredActionRunner(this@ReadyToGoDialog, it, 12).run() }
            }
        })
    }
}
