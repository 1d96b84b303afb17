package com.syrino.android.features.bottomtabs.api

/** A screen reached from the profile tab. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class ProfileNavigation
