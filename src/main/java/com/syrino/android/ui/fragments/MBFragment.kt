package com.syrino.android.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.trello.rxlifecycle3.LifecycleProvider
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import kotlinx.coroutines.CompletableDeferred

/** The app's base screen: its requests end with its lifecycle, and [show] puts it on screen. */
open class MBFragment : Fragment(), SubscriptionHandler, LifecycleProvider<Lifecycle.Event> {
    private val lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this)

    override fun lifecycle() = lifecycleProvider.lifecycle()
    override fun <T> bindUntilEvent(event: Lifecycle.Event) = lifecycleProvider.bindUntilEvent<T>(event)
    override fun <T> bindToLifecycle() = lifecycleProvider.bindToLifecycle<T>()

    val result = CompletableDeferred<Any?>()

    open fun show() = FragmentNavigator.showFragment(this)

    /** True while the screen keeps a back press from leaving it, until FragmentNavigator.continueNavigation. */
    open fun holdsBackNavigation() = false
}
