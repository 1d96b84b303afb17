package com.syrino.android.features.settings.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.dispatch.CaseConsumer
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.NotificationSettingsData
import com.syrino.android.features.settings.adapters.SettingsNotificationsListItemAdapter.BodyAdapter.BodyViewHolder
import com.syrino.android.features.settings.adapters.SettingsNotificationsListItemAdapter.ToggleComponent
import com.syrino.android.features.settings.adapters.SettingsNotificationsListItemAdapter.ToggleModel
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.fragments.MBFragment

/** The member's notification settings: the first page of their spaces, a switch each. */
class SettingsNotificationsListFragment : MBFragment() {
    var hasMoreItems = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = NetworkPresenter.getNotificationSettings(this,
        CaseConsumer(this, MNConsumer<List<NotificationSettingsData>> { it.forEach(::addRow) }, 26), ToastUtil::showError)

    private fun addRow(data: NotificationSettingsData) = (view as ViewGroup)
        .addView(BodyViewHolder(ToggleComponent(requireContext(), ToggleModel(data.name, data.enabled)), data).component.rootView)
}
