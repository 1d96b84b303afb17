package app.navigation.restore

import com.syrino.android.app.navigation.bottom.containers.MainContainerFragment
import com.syrino.android.contexts.MainActivity
import com.syrino.android.ui.screens.PlaceholderFragment

/** When [collect] receives true, loads the initial fragment and then watches the placeholder's lifecycle. */
class StickyRestoreCollector(
    val fragment: MainContainerFragment,
    val activity: MainActivity,
    val placeholder: PlaceholderFragment
) {
    fun collect(restored: Boolean) {
        // False values are ignored, and nothing loads until true arrives.
        if (!restored) return
        // Descriptor 0 registers the placeholder's lifecycle listener on the fragment's child
        // fragment manager.
        fragment.loadInitialFragment(activity, true, SwitchAction(fragment, placeholder, 0))
    }
}
