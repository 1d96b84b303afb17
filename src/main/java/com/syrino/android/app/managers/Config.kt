package com.syrino.android.app.managers

import android.content.pm.ApplicationInfo
import com.syrino.android.contexts.MBApplication

object Config {
    @JvmStatic fun isDebug() = MBApplication.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
