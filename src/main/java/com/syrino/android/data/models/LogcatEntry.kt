package com.syrino.android.data.models

/** One line of the app's log. */
class LogcatEntry(val message: String = "")
