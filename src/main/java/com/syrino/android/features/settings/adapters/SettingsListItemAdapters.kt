/*
 * List items for the settings screens: a notification toggle row, and a purchase row made from a
 * button. Each holder renders its component and sends taps to CaseConsumer with its data. The
 * toggle keeps its switch and its model in sync in both directions.
 */
package com.syrino.android.features.settings.adapters

import android.content.Context
import android.widget.Switch
import app.dispatch.CaseConsumer
import com.syrino.android.data.json.NotificationSettingsData
import com.syrino.android.features.payments.data.SettingsPurchase
import com.syrino.android.ui.components.LegacyButtonComponent
import com.syrino.android.ui.components.todo.base.BaseComponent

class SettingsNotificationsListItemAdapter {
    class BodyAdapter {
        class BodyViewHolder(val component: ToggleComponent, data: NotificationSettingsData) {
            init {
                component.renderAndPopulate()
                // Tap case 20 gets the notification data and this holder.
                component.rootView.setOnClickListener { CaseConsumer(data, this, 20).accept(it) }
            }
        }
    }

    class ToggleModel(var toggled: Boolean)

    class ToggleComponent(context: Context, override val model: ToggleModel) : BaseComponent<ToggleModel>(context) {
        /**
         * Every switch change writes into the model, so the model always holds what the user set.
         */
        override fun onCreateView() = Switch(viewContext).apply { setOnCheckedChangeListener { _, on -> model.toggled = on } }

        /**
         * Setting isChecked fires the change listener, which writes the same value back into the
         * model.
         */
        override fun render() {
            (rootView as Switch).isChecked = model.toggled
        }
    }
}

class SettingsPurchaseListItemAdapter {
    class BodyAdapter {
        class BodyViewHolder(val component: LegacyButtonComponent, purchase: SettingsPurchase) {
            init {
                component.renderAndPopulate()
                // Tap case 21 gets this holder and the purchase.
                component.rootView.setOnClickListener { CaseConsumer(this, purchase, 21).accept(it) }
            }
        }
    }
}
