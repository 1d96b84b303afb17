/*
 * Holds a value for a fragment and watches the fragment's view lifecycle owners, passing each one
 * to ChatFragmentLambda(this, 8). The observer class sets the held value back to null when the
 * lifecycle it observes reaches onDestroy.
 */
package com.syrino.android.ui.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.syrino.android.features.chat.fragments.ChatFragmentLambda

/** Dropped each time the fragment's view is destroyed. */
class AutoClearedValue<T>(fragment: Fragment) {
    var value: T? = null

    init {
        fragment.viewLifecycleOwnerLiveData.observe(fragment) { ChatFragmentLambda(this, 8)(it) }
    }
}

class `AutoClearedValue$1$onCreate$1$1`(val value: AutoClearedValue<*>) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        value.value = null
    }
}
