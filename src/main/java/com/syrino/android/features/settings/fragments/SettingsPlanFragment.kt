/*
 * Shows a purchased bundle as a plan button; a confirmed tap buys the plan again through
 * CaseConsumer cases 27 and 28. The bundle must be set through create before the view exists,
 * because onSetupComponents reads it. Several small setting fragments follow that only hold state.
 */
package com.syrino.android.features.settings.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import app.dispatch.BundleCallback
import app.dispatch.CaseConsumer
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.data.json.finance.PurchasedBundleData
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.components.NavigationButtonComponent
import com.syrino.android.ui.fragments.MBFragment

/** A bundle in the member's settings: its plan is bought again from [planButton], once confirmed. */
class SettingsPlanFragment : MBFragment() {
    lateinit var bundle: PurchasedBundleData
    lateinit var planButton: NavigationButtonComponent

    /**
     * The root is an empty layout that onViewCreated fills.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = LinearLayout(requireContext())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The button must be set up first, because renderAndPopulate uses the lateinit planButton.
        onSetupComponents()
        renderAndPopulate()
    }

    fun resolveString(resId: Int, vararg args: Any?) = getString(resId, *args)

    /**
     * Removes every view, the plan button included.
     */
    fun clearBodyComponents() = (view as ViewGroup).removeAllViews()

    fun onSetupComponents() {
        planButton = NavigationButtonComponent(requireContext(), LegacyButtonModel(bundle.name))
        planButton.renderAndPopulate()
        planButton.rootView.setOnClickListener {
            // The button shows busy from the tap until the answer is handled.
            planButton.model.markBusy()
            // Case 28 gets the confirmation and the button model. The callback runs case 27 with
            // the button and this fragment.
            val answer = CaseConsumer(BundleCallback(28, MNAction { CaseConsumer(planButton, this, 27).accept(null) }), planButton.model, 28)
            // The dialog cannot be cancelled, so only OK or Cancel closes it, and the answer
            // always reaches case 28.
            AlertDialog.Builder(requireContext()).setMessage(R.string.settings_plan_buy_warning).setCancelable(false)
                .setPositiveButton(android.R.string.ok) { _, _ -> answer.accept(true) }
                .setNegativeButton(android.R.string.cancel) { _, _ -> answer.accept(false) }.show()
        }
        (view as ViewGroup).addView(planButton.rootView)
    }

    /**
     * Runs the action on the view's message queue; requireView throws when no view exists.
     */
    fun post(action: Runnable) = requireView().post(action)

    fun renderAndPopulate() = planButton.renderAndPopulate()

    /**
     * Fetches the bundle again by id, sends the result to case 29 with the button model, and shows
     * a toast on failure.
     */
    fun refresh() = NetworkPresenter.getPurchasedBundle(this, bundle.id, CaseConsumer(this, planButton.model, 29), ToastUtil::showError)

    companion object {
        // The bundle is set on the field, not in the arguments.
        fun create(bundle: PurchasedBundleData) = SettingsPlanFragment().also { it.bundle = bundle }
    }
}

class SettingsNotificationsListFragment : MBFragment() {
    /**
     * Starts true, so the list assumes more items until told otherwise.
     */
    var hasMoreItems = true
}

class SettingsPlanToggleFragment : MBFragment() {
    var bundle = BundleData()
}

class SpaceManagementFragment : MBFragment() {
    var space = FlexSpace()

    /**
     * Returns the space field as it is now.
     */
    fun currentSpace() = space
}

class StrictPrivacyPopup : MBFragment() {
    var isBusy = false
    /**
     * Null when this fragment is not nested in another fragment.
     */
    val containerHost get() = parentFragment
}
