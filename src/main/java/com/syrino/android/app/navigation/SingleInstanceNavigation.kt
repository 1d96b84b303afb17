package com.syrino.android.app.navigation

/** A screen that FragmentNavigator does not put on top of itself a second time. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class SingleInstanceNavigation
