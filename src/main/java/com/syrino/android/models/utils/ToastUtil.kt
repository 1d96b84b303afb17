/*
 * Every variant ends in one short toast on the application context, so the neutral, default,
 * warning and success kinds all look the same. Resource ids go through getString, and MNString
 * values go through their get with that context.
 */
package com.syrino.android.models.utils

import android.widget.Toast
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.CommandError
import com.syrino.android.contexts.MBApplication

/** Short messages at the bottom of the screen. */
object ToastUtil {
    @JvmStatic fun showError(error: CommandError) = show(error.message)

    @JvmStatic fun showError(text: MNString) = show(text.get(MBApplication.context))

    @JvmStatic fun showNeutral(resId: Int) = show(MBApplication.context.getString(resId))

    @JvmStatic fun showDefault(resId: Int) = show(MBApplication.context.getString(resId))

    @JvmStatic fun showDefault(text: String) = show(text)

    @JvmStatic fun showWarning(resId: Int) = show(MBApplication.context.getString(resId))

    @JvmStatic fun showWarning(text: MNString) = show(text.get(MBApplication.context))

    @JvmStatic fun showSuccess(resId: Int) = show(MBApplication.context.getString(resId))

    @JvmStatic fun showSuccess(text: MNString) = show(text.get(MBApplication.context))

    /**
     * Toast.makeText needs a thread with a Looper, such as the main thread; every kind uses
     * LENGTH_SHORT.
     */
    private fun show(text: String) = Toast.makeText(MBApplication.context, text, Toast.LENGTH_SHORT).show()
}
