package com.syrino.android.ui.components.todo.base

import androidx.viewbinding.ViewBinding
import com.syrino.android.features.media.DispatchConsumer

/** A component's view binding, made by [create] once the root view exists and kept from then on. */
class AutoComponentViewBinding(private val create: () -> ViewBinding) {
    var cachedBinding: ViewBinding? = null

    /** The binding of [component]'s root view; made on the first call after the view exists. */
    fun get(component: BaseComponent<*>): ViewBinding? {
        if (cachedBinding == null) DispatchConsumer(this, create, 4).accept(component.hasRootView())
        return cachedBinding
    }
}
