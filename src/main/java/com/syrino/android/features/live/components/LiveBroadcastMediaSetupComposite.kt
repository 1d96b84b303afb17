package com.syrino.android.features.live.components

import android.content.Context
import com.syrino.android.features.media.progress.ProgressBarComponent
import com.syrino.android.features.media.progress.ProgressBarModel

class LiveBroadcastMediaSetupComposite(context: Context) {
    val progressComponent = ProgressBarComponent(context, ProgressBarModel())
}
