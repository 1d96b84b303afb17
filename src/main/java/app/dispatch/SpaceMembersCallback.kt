/*
 * Three small callbacks that cast an untyped target according to code: one unwraps a list answer
 * before passing it on, one ends a refresh or sets a purchase row idle, and one stops a spinner
 * and shows an error. A code paired with the wrong target type throws ClassCastException when the
 * callback runs.
 */
package app.dispatch

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.ListData
import com.syrino.android.features.about.screens.AboutFlexSpaceFragment
import com.syrino.android.features.feed.shared.FeedComposite
import com.syrino.android.features.flexspaces.fragments.FlexSpaceCollectionFragment
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingFooterModel
import com.syrino.android.features.settings.adapters.SettingsPurchaseListItemAdapter
import com.syrino.android.models.utils.ToastUtil

/** [code] 2 hands on the members, 3 the error. */
class SpaceMembersCallback(val fragment: AboutFlexSpaceFragment, private val callback: MNConsumer<Any?>, private val code: Int) : MNConsumer<Any?> {
    /**
     * Code 2 passes on only the list's items, so the callback gets no paging flag; any other code
     * forwards value unchanged, null included.
     */
    override fun acceptThrows(value: Any?) = callback.accept(if (code == 2) (value as ListData<*>).items else value)
}

/** [code] 3 ends a collection's refresh, 13 sets a purchase row idle. */
class FragmentCallback(private val target: Any, private val code: Int) : MNAction {
    /**
     * Every code other than 3 takes the purchase row branch.
     */
    override fun runThrows() =
        if (code == 3) (target as FlexSpaceCollectionFragment).recyclerComponent.toggleRecyclerRefreshing(false)
        else (target as SettingsPurchaseListItemAdapter.BodyAdapter.BodyViewHolder).component.model.markIdle()
}

/** Stops [target]'s spinner ([code] 7 a feed, 9 a collection, 17 a footer) and shows the error. */
class RefreshErrorCallback(private val target: Any, private val code: Int) : MNConsumer<CommandError> {
    override fun acceptThrows(value: CommandError) {
        when (code) {
            7 -> (target as FeedComposite).recyclerComponent.toggleRecyclerRefreshing(false)
            9 -> (target as FlexSpaceCollectionFragment).recyclerComponent.toggleRecyclerRefreshing(false)
            else -> (target as ExternalOnboardingFooterModel).markNextButtonBusy(false)
        }
        // The toast shows for every code, after the spinner or button has been reset.
        ToastUtil.showError(value)
    }
}
