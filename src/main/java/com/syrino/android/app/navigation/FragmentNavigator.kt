package com.syrino.android.app.navigation

import androidx.fragment.app.Fragment
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.navigation.bottom.MainFragment
import com.syrino.android.contexts.MBApplication
import com.syrino.android.ui.fragments.MBFragment
import kotlinx.coroutines.Deferred

/** Shows screens in the main activity's container and takes them back off. */
object FragmentNavigator {
    /** The bottom-tab screen at the root of the container. */
    @JvmStatic var mainFragment: MainFragment? = null

    /** The owner of requests and coroutines that outlive the screen that started them: the main screen. */
    @JvmStatic val subscriptionHandler: MBFragment get() = mainFragment!!

    private val manager get() = MBApplication.mainActivity.supportFragmentManager

    private var heldBack = false

    /** What to do once the picture-in-picture activity has ended and the app is back in front. */
    @JvmField val pendingPipActions = mutableListOf<MNAction>()

    @JvmStatic
    fun runPendingPipActions() {
        val actions = pendingPipActions.toList()
        pendingPipActions.clear()
        actions.forEach { it.run() }
    }

    @JvmStatic
    fun showFragment(fragment: Fragment) {
        val single = fragment.javaClass.isAnnotationPresent(SingleInstanceNavigation::class.java)
        if (single && getCurrentFragment()?.javaClass == fragment.javaClass) return
        manager.beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit()
        manager.executePendingTransactions()
    }

    /** Shows [fragment]; the handle gets its result. */
    @JvmStatic
    fun showFragmentForResult(fragment: MBFragment): Deferred<Any?> = fragment.result.also { showFragment(fragment) }

    @JvmStatic
    fun getCurrentFragment(): MBFragment? = manager.findFragmentById(R.id.container) as? MBFragment

    /** Takes the top screen off; false when only the root is left. */
    @JvmStatic
    fun handleBackPressed(): Boolean {
        if (manager.backStackEntryCount == 0) return false
        if (getCurrentFragment()?.holdsBackNavigation() == true) heldBack = true else manager.popBackStackImmediate()
        return true
    }

    /** Carries out the back press the top screen held back. */
    @JvmStatic
    fun continueNavigation() {
        if (heldBack) manager.popBackStackImmediate()
        heldBack = false
    }

    @JvmStatic
    fun isShowingFragment(type: Class<out Fragment>) = type.isInstance(getCurrentFragment())

    @JvmStatic
    fun isMainFragmentShowing() = mainFragment != null && getCurrentFragment() === mainFragment
}
