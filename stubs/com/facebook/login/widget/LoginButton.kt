// Stand-in for Facebook's LoginButton (minified d, b: the settings' tool tip).
package com.facebook.login.widget

import android.content.Context
import android.widget.Button
import com.facebook.internal.FetchedAppSettings

class LoginButton(context: Context) : Button(context) {
    var toolTip: String? = null

    companion object {
        fun b(button: LoginButton, settings: FetchedAppSettings?) { button.toolTip = settings?.nuxContent }

        fun d(appId: String, button: LoginButton) = button.post(com.facebook.appevents.ondeviceprocessing.b(button, FetchedAppSettings.cached[appId], 2))
    }
}
