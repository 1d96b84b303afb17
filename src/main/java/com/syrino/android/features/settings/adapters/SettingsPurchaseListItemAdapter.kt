package com.syrino.android.features.settings.adapters

import app.dispatch.CaseConsumer
import com.syrino.android.features.payments.data.SettingsPurchase
import com.syrino.android.ui.components.LegacyButtonComponent

/** The member's purchases in settings, a row each. */
class SettingsPurchaseListItemAdapter {
    class BodyAdapter {
        /** A purchase's row; tapping it opens its plan's info. */
        class BodyViewHolder(val component: LegacyButtonComponent, purchase: SettingsPurchase) {
            init {
                component.renderAndPopulate()
                component.rootView.setOnClickListener { CaseConsumer(this, purchase, 21).accept(it) }
            }
        }
    }
}
