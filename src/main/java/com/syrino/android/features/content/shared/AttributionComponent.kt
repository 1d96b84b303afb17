/*
 * Renders an author row from layout and wires its parts to click listeners. The subtitle, the
 * avatar and title, and the more-menu button get an AttributionClickListener with codes 0, 1 and
 * 2. model returns the same AttributionModel passed in. invokeClickListener hands the long-click
 * flag to the component's own optional listener.
 */
package com.syrino.android.features.content.shared

import android.content.Context
import android.view.LayoutInflater
import app.callbacks2.AttributionClickListener
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.databinding.ComponentAttributionBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/** The author row of a post or comment: avatar, title, subtitle and a more-menu button. */
class AttributionComponent(context: Context, @JvmField val attributionModel: AttributionModel) :
    BaseComponent<AttributionModel>(context) {
    override val model get() = attributionModel

    /** The component's own click handler; told whether the click was a long one. */
    var clickListener: MNConsumer<Boolean>? = null

    fun invokeClickListener(longClick: Boolean) = MNCallback.safeInvoke(clickListener, longClick)

    override fun onCreateView() = LayoutInflater.from(viewContext).inflate(R.layout.component_attribution, null, false)

    override fun render() {
        // The binding is made from the existing root on each render rather than kept in a field.
        val binding = ComponentAttributionBinding.bind(rootView)
        binding.title.text = attributionModel.title
        binding.subtitle.text = attributionModel.subtitle
        // Listeners are replaced on every render, so repeated renders do not stack handlers.
        binding.subtitle.setOnClickListener(AttributionClickListener(this, 0))
        binding.avatar.setOnClickListener(AttributionClickListener(this, 1))
        // The title gets a listener built the same way as the avatar's, so both taps are handled
        // alike.
        binding.title.setOnClickListener(AttributionClickListener(this, 1))
        binding.moreMenuButton.setOnClickListener(AttributionClickListener(this, 2))
    }
}
