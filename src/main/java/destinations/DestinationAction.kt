/*
 * Only code 21 does anything: it builds a CollectionFragment from the destination's collection id
 * and shows it as the container's landing with onComplete.
 */
package destinations

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.navigation.bottom.containers.MainContainerFragment
import com.syrino.android.app.navigation.data.StickyNavigationDestination
import com.syrino.android.features.spaces.screens.CollectionFragment
import java.io.Serializable

/** Opens a stored destination in the main container; [code] picks how. */
class DestinationAction(
    val destination: StickyNavigationDestination,
    val fragment: MainContainerFragment,
    val code: Int,
    val onComplete: MNAction
) : MNAction, Serializable {
    /**
     * collectionId!! throws when it is null; for any other code onComplete never runs.
     */
    override fun runThrows() {
        // 21: a collection of spaces.
        if (code == 21) fragment.showLanding(CollectionFragment.create(destination.collectionId!!), onComplete)
    }
}
