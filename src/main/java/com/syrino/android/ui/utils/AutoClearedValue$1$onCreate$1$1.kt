package com.syrino.android.ui.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Clears [value] when the view it was set for is destroyed. */
class `AutoClearedValue$1$onCreate$1$1`(private val value: AutoClearedValue<*>) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        value.value = null
    }
}
