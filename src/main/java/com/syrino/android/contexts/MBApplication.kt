package com.syrino.android.contexts

import android.app.Application
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.Channel
import com.syrino.android.app.navigation.commands.NavigationCommand

/** The application: holds what the app's classes read globally. */
class MBApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        context = this
    }

    companion object {
        @JvmStatic lateinit var context: Context
        @JvmStatic lateinit var mainActivity: MainActivity
        @JvmStatic val scope: CoroutineScope = MainScope()
        /** Screen changes for the main activity to carry out, in order. */
        @JvmStatic val navigationBus = Channel<NavigationCommand>(Channel.UNLIMITED)
    }
}
