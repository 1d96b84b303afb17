package com.syrino.android.contexts

import android.app.Application
import android.content.Context

/** The application: holds what the app's classes read globally. */
class MBApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        context = this
    }

    companion object {
        @JvmStatic lateinit var context: Context
        @JvmStatic lateinit var mainActivity: MainActivity
    }
}
