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
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.finance.PurchasedBundleData
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.components.NavigationButtonComponent
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.fragments.MBFragment

/** A bundle in the member's settings, with a button to buy its plan. */
class SettingsPlanFragment : MBFragment() {
    lateinit var bundle: PurchasedBundleData
    lateinit var planButton: NavigationButtonComponent
        private set
    private val body = mutableListOf<BaseComponent<*>>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        clearBodyComponents()
        onSetupComponents()
        renderAndPopulate()
    }

    fun resolveString(resId: Int, vararg args: Any?) = getString(resId, *args)

    fun clearBodyComponents() {
        body.clear()
        (view as ViewGroup).removeAllViews()
    }

    fun onSetupComponents() {
        planButton = NavigationButtonComponent(requireContext(), LegacyButtonModel(bundle.name))
        planButton.onClick = MNAction { confirmPurchase() }
        body += planButton
    }

    fun post(action: Runnable) = requireView().post(action)

    fun renderAndPopulate() = body.forEach {
        it.renderAndPopulate()
        if (it.rootView.parent == null) (view as ViewGroup).addView(it.rootView)
    }

    /** Fetches the bundle again and shows it. */
    fun refresh() = NetworkPresenter.getPurchasedBundle(this, bundle.id, CaseConsumer(this, planButton.model, 29), ToastUtil::showError)

    /** Buying charges the member's store account, so it waits for their word. */
    private fun confirmPurchase() {
        planButton.model.markBusy()
        val answer = CaseConsumer(BundleCallback(28, MNAction { CaseConsumer(planButton, this, 27).accept(null) }), planButton.model, 28)
        AlertDialog.Builder(requireContext()).setMessage(R.string.settings_plan_buy_warning).setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ -> answer.accept(true) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> answer.accept(false) }
            .show()
    }

    companion object {
        @JvmStatic fun create(bundle: PurchasedBundleData) = SettingsPlanFragment().also { it.bundle = bundle }
    }
}
