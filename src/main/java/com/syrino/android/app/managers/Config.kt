package com.syrino.android.app.managers

import android.content.Context

object Config {
    @JvmStatic fun getScreenHorizontalCenter(context: Context) = context.resources.displayMetrics.widthPixels / 2
}
