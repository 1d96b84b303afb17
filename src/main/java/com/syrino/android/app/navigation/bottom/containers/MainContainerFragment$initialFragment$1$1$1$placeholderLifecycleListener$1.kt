/*
 * A fragment-manager callback that reacts to one placeholder instance only, matched by identity. A
 * new view for that placeholder makes the main container open its default landing with no
 * completion action. The placeholder's destruction unregisters the callback.
 */
package com.syrino.android.app.navigation.bottom.containers

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.syrino.android.ui.screens.PlaceholderFragment

/**
 * Watches the main container's placeholder once the landing has opened over it: should the placeholder
 * show again (the landing was taken off), the default landing opens; when it is destroyed, watching ends.
 */
class `MainContainerFragment$initialFragment$1$1$1$placeholderLifecycleListener$1`(
    private val placeholder: PlaceholderFragment,
    private val fragment: MainContainerFragment
) : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
        // Other fragments passing through the same manager are ignored.
        if (f === placeholder) fragment.openDefaultLanding(null)
    }

    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
        // Unregistering here stops the manager from holding the placeholder and container through
        // this callback.
        if (f === placeholder) fm.unregisterFragmentLifecycleCallbacks(this)
    }
}
