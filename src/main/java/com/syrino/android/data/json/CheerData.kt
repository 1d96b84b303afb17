/*
 * Models a cheer and tells whether the signed-in member gave it.
 */
package com.syrino.android.data.json

import com.syrino.android.data.models.User

/** A cheer as the API sends it: who gave it and when. */
class CheerData(var id: Long = 0, var createdAt: Long = 0, var user: PersonThinData = PersonThinData()) {
    /**
     * Calls User.current(), which throws if no member has loaded.
     */
    val isCurrentUserCheer get() = user.id == User.current().id
}
