package com.syrino.android.ui.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.syrino.android.features.chat.fragments.ChatFragmentLambda

/** A fragment's [value] that is dropped each time the fragment's view is destroyed. */
class AutoClearedValue<T>(fragment: Fragment) {
    var value: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) =
                fragment.viewLifecycleOwnerLiveData.observe(fragment) { ChatFragmentLambda(this@AutoClearedValue, 8)(it) }
        })
    }
}
