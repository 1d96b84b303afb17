package com.syrino.android.ui.components.todo.base

import android.view.View
import com.syrino.android.presenters.utils.SubscriptionHandler

/** A view component rendering a model of type [M] into its root view. */
abstract class BaseComponent<M> : SubscriptionHandler {
    lateinit var rootView: View
}
