/*
 * Fetches one member by id. The data goes to onSuccess, and any error shows as an error toast.
 */
package com.syrino.android.features.peopleexplorer.services

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.MemberData
import com.syrino.android.models.utils.ToastUtil

class MembersServiceImpl {
    fun getMember(id: Long, onSuccess: MNConsumer<MemberData>) = NetworkPresenter.getMember(null, id, onSuccess, ToastUtil::showError)
}
