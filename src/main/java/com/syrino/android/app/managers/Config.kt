package com.syrino.android.app.managers

import android.content.Context
import android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE
import com.syrino.android.contexts.MBApplication

object Config {
    @JvmStatic fun getScreenHorizontalCenter(context: Context) = context.resources.displayMetrics.widthPixels / 2
    @JvmStatic fun isDebug() = MBApplication.context.applicationInfo.flags and FLAG_DEBUGGABLE != 0
}
