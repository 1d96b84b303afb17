/*
 * Offers both a plain function and an extension form; the extension just calls the plain one.
 */
package com.syrino.android.utils

import com.syrino.android.app.navigation.commands.NavigationCommand
import com.syrino.android.contexts.MBApplication

/** Puts [command] on the application's navigation bus. */
fun sendNavigationCommand(command: NavigationCommand) {
    MBApplication.navigationBus.trySend(command)
}

/**
 * The JVM name avoids a clash with the plain function's identical JVM signature.
 */
@JvmName("sendNavigationCommandExtension")
fun NavigationCommand.sendNavigationCommand() = sendNavigationCommand(this)
