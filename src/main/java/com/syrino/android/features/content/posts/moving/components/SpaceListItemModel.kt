/*
 * signalClick passes the model itself to onClick through MNCallback.safeInvoke; onClick is null
 * until a caller sets it.
 */
package com.syrino.android.features.content.posts.moving.components

import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.Space

/** A space a post can be moved to, and what picking it does. */
class SpaceListItemModel(val space: Space, var onClick: MNConsumer<SpaceListItemModel>? = null) {
    fun signalClick() = MNCallback.safeInvoke(onClick, this)
}
