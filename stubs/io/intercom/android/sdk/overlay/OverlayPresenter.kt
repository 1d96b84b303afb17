// Stand-in for Intercom's overlay presenter (minified b): keeps the config it shows by.
package io.intercom.android.sdk.overlay

import io.intercom.android.sdk.identity.AppConfig

class OverlayPresenter {
    var appConfig: AppConfig? = null

    companion object {
        fun b(presenter: OverlayPresenter, config: AppConfig) {
            presenter.appConfig = config
        }
    }
}
