package com.syrino.android.features.peopleexplorer.services

import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.MemberData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MembersServiceImpl {
    suspend fun getMember(id: Long) = withContext(Dispatchers.IO) { NetworkPresenter.fetch<MemberData>("members/$id", MemberData::class.java) }
}
