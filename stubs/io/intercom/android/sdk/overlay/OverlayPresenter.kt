// Stand-in for the Intercom SDK's overlay presenter (its minified member b): keeps the app config the overlay shows by.
package io.intercom.android.sdk.overlay

import io.intercom.android.sdk.identity.AppConfig

class OverlayPresenter {
    var appConfig: AppConfig? = null

    companion object {
        @JvmStatic fun b(presenter: OverlayPresenter, config: AppConfig) {
            presenter.appConfig = config
        }
    }
}
