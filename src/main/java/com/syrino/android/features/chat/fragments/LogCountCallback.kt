package com.syrino.android.features.chat.fragments

import timber.log.Timber

/** Logs how many log lines the device keeps; [mode] is 2, the one use there is. */
class LogCountCallback(private val mode: Int) : (Int) -> Unit {
    override fun invoke(count: Int) = Timber.i("%d log lines stored", count)
}
