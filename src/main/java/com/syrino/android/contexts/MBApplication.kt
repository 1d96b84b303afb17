/*
 * Sets up process-wide state: the application context, a navigation channel, a main-thread
 * coroutine scope and the main activity reference.
 */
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
        // Replaces the channel made at class load, so commands sent before this point are not
        // carried over.
        navigationBus = Channel(Channel.UNLIMITED)
    }

    companion object {
        /**
         * Reading context before onCreate, or mainActivity before MainActivity.onCreate, throws;
         * ContextResolver.viewContext reads mainActivity.
         */
        @JvmStatic lateinit var context: Context
        @JvmStatic lateinit var mainActivity: MainActivity
        @JvmStatic val scope: CoroutineScope = MainScope()
        /** Screen changes for the main activity to carry out, in order. */
        @JvmStatic var navigationBus = Channel<NavigationCommand>(Channel.UNLIMITED)
            private set
    }
}

interface ContextResolver {
    val viewContext: Context get() = MBApplication.mainActivity
}
