package com.syrino.android.app.navigation.commands

/** A screen change that the main activity carries out. */
interface NavigationCommand
