/*
 * Ties an Observable's subscription to the lifecycle of subscriptionHandler: a LifecycleProvider
 * binds to its own lifecycle, a BaseComponent binds to its rootView, and any other handler gets
 * the stream back unchanged.
 */
package app.actions

import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.trello.rxlifecycle3.LifecycleProvider
import com.trello.rxlifecycle3.kotlin.bindToLifecycle

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

class LifecycleBinder(@JvmField val subscriptionHandler: SubscriptionHandler) : ObservableTransformer<Any, Any>
{
    override fun apply(observable: Observable<Any>): ObservableSource<Any>
    {
        var transform = observable
        // The LifecycleProvider check comes first, so a handler that is both binds to provider
        // events, not rootView.
        if (subscriptionHandler is LifecycleProvider<*>)
        {
            transform = transform.bindToLifecycle(subscriptionHandler as LifecycleProvider<*>)
        }
        else if (subscriptionHandler is BaseComponent<*>)
        {
            transform = transform.bindToLifecycle(subscriptionHandler.rootView)
        }
        return transform
    }
}
