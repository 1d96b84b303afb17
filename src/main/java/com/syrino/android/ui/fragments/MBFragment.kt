/*
 * A base Fragment that is also an RxLifecycle provider, so its streams can be bound to end at a
 * lifecycle event. It also carries screen state for dialogs and navigation: parentTag is filled by
 * MBDialog.push, and result is a CompletableDeferred that callers can await and complete.
 */
package com.syrino.android.ui.fragments

import android.content.Intent
import android.os.Bundle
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
    /**
     * bindToLifecycle ends a stream at the event opposite the one it started in, such as ON_STOP
     * for a stream begun after ON_START.
     */
    override fun <T> bindToLifecycle() = lifecycleProvider.bindToLifecycle<T>()

    /**
     * Only the first complete call takes effect; later calls return false and leave the value
     * unchanged.
     */
    val result = CompletableDeferred<Any?>()

    open fun show() = FragmentNavigator.showFragment(this)

    /** The tag of the screen this one was opened over, in a container that keeps one. */
    var parentTag: String? = null

    /** Takes [intent]'s extras into the arguments and builds the view again from them. */
    open fun onUpdateFragmentView(intent: Intent) {
        val args = arguments ?: Bundle().also { arguments = it }
        intent.extras?.let(args::putAll)
        // Detaching and attaching destroys and rebuilds the view, so onCreateView reads the merged
        // arguments. Extras overwrite keys already present, and commit applies all this
        // asynchronously.
        parentFragmentManager.beginTransaction().detach(this).attach(this).commit()
    }

    /** True while the screen keeps a back press from leaving it, until FragmentNavigator.continueNavigation. */
    open fun holdsBackNavigation() = false
}
