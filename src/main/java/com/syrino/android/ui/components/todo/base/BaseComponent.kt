/*
 * Base of the view components: a subclass supplies its model, creates its root view and renders
 * into it. renderAndPopulate is the entry point. It creates the view on the first call only, where
 * it also hooks a ComponentModel's onDirty to render.
 */
package com.syrino.android.ui.components.todo.base

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import com.facebook.appevents.ondeviceprocessing.b
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.presenters.utils.SubscriptionHandler

/** A view component: creates its root view once and renders its model of type [M] into it. */
abstract class BaseComponent<M>(override val viewContext: Context) : SubscriptionHandler {
    lateinit var rootView: View
    abstract val model: M

    protected abstract fun onCreateView(): View

    /** Puts the model's state on the views. */
    protected abstract fun render()

    /**
     * Lets callers check the lateinit rootView before touching it.
     */
    fun hasRootView() = ::rootView.isInitialized

    /** Runs [action] after [delayMillis], if the component has its view by then. */
    fun runAfterDelay(action: MNAction, delayMillis: Long) = Handler(Looper.getMainLooper()).postDelayed(b(this, action, 9), delayMillis)

    val xOnScreen get() = IntArray(2).also(rootView::getLocationOnScreen)[0]
    /**
     * Needs the view; at an x of 100 and a width of 50 this gives 125.
     */
    val xCenterOnScreen get() = xOnScreen + rootView.width / 2

    fun renderAndPopulate() {
        if (!hasRootView()) {
            rootView = onCreateView()
            (model as? ComponentModel)?.onDirty = MNAction { render() }
        }
        render()
    }
}
