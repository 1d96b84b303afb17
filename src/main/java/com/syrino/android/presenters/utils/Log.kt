/*
 * The label's enum name is sent as its text, for example UNEXPECTED_LIVESTREAM_LOG_RESPONSE.
 */
package com.syrino.android.presenters.utils

import com.syrino.android.app.network.NetworkPresenter

/** Sends log lines that the team needs to see to the server. */
object Log {
    enum class Label { UNEXPECTED_LIVESTREAM_LOG_RESPONSE }

    @JvmStatic fun toServer(label: Label, message: String) = NetworkPresenter.postLog(label.name, message)
}
