package app.dispatch

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.feed.shared.FeedComposite
import com.syrino.android.features.flexspaces.fragments.FlexSpaceCollectionFragment
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingFooterModel
import com.syrino.android.models.utils.ToastUtil

/** A failed refresh or creation: [target] stops its spinner ([code] 7 a feed, 9 a collection, 17 a footer) and the error shows. */
class RefreshErrorCallback(private val target: Any, private val code: Int) : MNConsumer<CommandError> {
    override fun acceptThrows(value: CommandError) {
        when (code) {
            7 -> (target as FeedComposite).recyclerComponent.toggleRecyclerRefreshing(false)
            9 -> (target as FlexSpaceCollectionFragment).recyclerComponent.toggleRecyclerRefreshing(false)
            else -> (target as ExternalOnboardingFooterModel).markNextButtonBusy(false)
        }
        ToastUtil.showError(value)
    }
}
