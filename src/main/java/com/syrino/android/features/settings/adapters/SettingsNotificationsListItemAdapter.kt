package com.syrino.android.features.settings.adapters

import android.content.Context
import android.view.View
import android.widget.Switch
import app.dispatch.CaseConsumer
import com.syrino.android.data.json.NotificationSettingsData
import com.syrino.android.ui.components.todo.base.BaseComponent

/** The member's notification settings, a row for each space. */
class SettingsNotificationsListItemAdapter {
    class BodyAdapter {
        /** A space's row; flipping its switch saves the setting. */
        class BodyViewHolder(val component: ToggleComponent, data: NotificationSettingsData) {
            init {
                component.renderAndPopulate()
                component.rootView.setOnClickListener { CaseConsumer(data, this, 20).accept(it) }
            }
        }
    }

    class ToggleModel(val label: String, var toggled: Boolean)

    /** A labelled switch, on as its model says. */
    class ToggleComponent(context: Context, override val model: ToggleModel) : BaseComponent<ToggleModel>(context) {
        override fun onCreateView(): View = Switch(viewContext).apply { setOnCheckedChangeListener { _, on -> model.toggled = on } }

        override fun render() = with(rootView as Switch) {
            text = model.label
            isChecked = model.toggled
        }
    }
}
