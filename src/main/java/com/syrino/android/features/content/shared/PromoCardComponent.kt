package com.syrino.android.features.content.shared

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.callbacks2.PromoCardButtonListener
import com.syrino.android.R
import com.syrino.android.databinding.ComponentPromoCardBinding
import com.syrino.android.ui.components.todo.base.BaseComponent
import kotlin.reflect.KProperty

/** A promotion card in a feed: its two buttons signal the model. */
class PromoCardComponent(context: Context, override val model: PromoCardModel) : BaseComponent<PromoCardModel>(context) {
    val binding: ComponentPromoCardBinding get() = ComponentPromoCardBinding.bind(rootView)

    override fun onCreateView(): View = LayoutInflater.from(viewContext).inflate(R.layout.component_promo_card, null, false)

    override fun render() {
        binding.leftButton.text = model.leftButtonText
        binding.rightButton.text = model.rightButtonText
        binding.leftButton.setOnClickListener(PromoCardButtonListener(this, 0))
        binding.rightButton.setOnClickListener(PromoCardButtonListener(this, 1))
    }

    companion object {
        /** The component's properties, as the Java callers read them. */
        @JvmField val `$$delegatedProperties`: Array<KProperty<*>> = arrayOf(PromoCardComponent::binding)
    }
}
