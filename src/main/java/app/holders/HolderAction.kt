/*
 * When run, calls applySunkEdge with false on the bundle card holder's item view.
 */
package app.holders

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.carousel.adapters.DiscoveryCardAdapter
import com.syrino.android.ui.utils.AnimationHelper

class HolderAction(private val holder: DiscoveryCardAdapter.BundleViewHolder, code: Int) : MNAction {
    override fun runThrows() = AnimationHelper.applySunkEdge(holder.itemView, false)
}
