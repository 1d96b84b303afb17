/*
 * Draws the internal onboarding footer. It inflates its layout as the root view, and on each
 * render it copies the model's text onto the action button.
 */
package com.syrino.android.features.onboarding.internal.component

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.syrino.android.R
import com.syrino.android.databinding.ComponentInternalOnboardingFooterBinding
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.components.todo.base.BaseComponent

class InternalOnboardingFooterComponent(context: Context, override val model: LegacyButtonModel) : BaseComponent<LegacyButtonModel>(context) {
    /**
     * Binds rootView again on every access, so it works only once the view exists.
     */
    val binding get() = ComponentInternalOnboardingFooterBinding.bind(rootView)

    override fun onCreateView(): View = LayoutInflater.from(viewContext).inflate(R.layout.component_internal_onboarding_footer, null, false)

    override fun render() {
        binding.actionButton.text = model.text
    }
}
