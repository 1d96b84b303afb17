package app.dispatch

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.flexspaces.fragments.FlexSpaceCollectionFragment
import com.syrino.android.features.settings.adapters.SettingsPurchaseListItemAdapter

/** The end of [target]'s work: [code] 3 ends a collection's refresh, 13 sets a purchase row idle. */
class FragmentCallback(private val target: Any, private val code: Int) : MNAction {
    override fun runThrows() {
        if (code == 3) (target as FlexSpaceCollectionFragment).recyclerComponent.toggleRecyclerRefreshing(false)
        else (target as SettingsPurchaseListItemAdapter.BodyAdapter.BodyViewHolder).component.model.markIdle()
    }
}
