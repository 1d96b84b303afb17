/*
 * Shows one BundleCardComponent card per bundle in a RecyclerView. Tapping a card calls
 * NetworkPresenter.getBundle with that bundle's id, and buyBundle runs the purchase through
 * PaymentController and toasts the outcome.
 */
package com.syrino.android.features.carousel.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.consumers.MultiActionConsumer
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.data.json.finance.PlanData
import com.syrino.android.features.payments.PaymentController
import com.syrino.android.features.payments.components.BundleCardComponent
import com.syrino.android.models.utils.ToastUtil

class DiscoveryCardAdapter(private val bundles: List<BundleData>) : RecyclerView.Adapter<DiscoveryCardAdapter.BundleViewHolder>() {
    override fun getItemCount() = bundles.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BundleViewHolder(BundleCardComponent(parent.context))

    /**
     * Binding hands the holder and the bundle at that position to a MultiActionConsumer and
     * accepts null; the adapter sets no views itself.
     */
    override fun onBindViewHolder(holder: BundleViewHolder, position: Int) = MultiActionConsumer(holder, bundles[position], 5).accept(null)

    /**
     * Each holder gets a new component, rendered and populated before its root view becomes the
     * item view.
     */
    class BundleViewHolder(val component: BundleCardComponent) : RecyclerView.ViewHolder(component.apply { renderAndPopulate() }.rootView) {
        init {
            itemView.setOnClickListener {
                val bundle = component.model.bundle
                // The bundle is read from the component's model at click time, so a rebound holder
                // uses its current bundle; plans.first() throws when the bundle has no plans.
                NetworkPresenter.getBundle(null, bundle.id, null, MultiActionConsumer(bundle.plans.first(), this), ToastUtil::showError)
            }
        }

        // onDone runs after either toast, so callers can reset the card on success and failure
        // alike.
        fun buyBundle(bundle: BundleData, plan: PlanData, onDone: MNAction) = PaymentController.buyBundle(null, bundle, plan.id, null,
            { ToastUtil.showDefault(R.string.purchase_completed); onDone.run() }, { ToastUtil.showError(it); onDone.run() })
    }
}
