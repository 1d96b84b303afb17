package com.syrino.android.models.utils

import android.widget.Toast
import com.syrino.android.app.network.CommandError
import com.syrino.android.contexts.MBApplication

/** Short messages at the bottom of the screen. */
object ToastUtil {
    @JvmStatic fun showError(error: CommandError) = show(error.message)

    @JvmStatic fun showNeutral(resId: Int) = show(MBApplication.context.getString(resId))

    private fun show(text: String) = Toast.makeText(MBApplication.context, text, Toast.LENGTH_SHORT).show()
}
