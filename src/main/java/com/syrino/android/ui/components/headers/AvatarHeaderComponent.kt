/*
 * Draws an AvatarHeaderModel from an inflated layout: render puts the avatar URL and the title on
 * the binding's views.
 */
package com.syrino.android.ui.components.headers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.actions2.DispatchingFunction
import com.syrino.android.R
import com.syrino.android.databinding.ComponentAvatarHeaderBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/** A header showing a picture beside a title. */
class AvatarHeaderComponent(context: Context, override val model: AvatarHeaderModel) : BaseComponent<AvatarHeaderModel>(context) {
    /**
     * lazy calls the function on the first read only and returns the same binding afterwards.
     */
    @Suppress("UNCHECKED_CAST")
    val binding by lazy(DispatchingFunction(this, 4) as () -> ComponentAvatarHeaderBinding)

    /**
     * A null parent with attachToRoot false returns the inflated view unattached, for the caller
     * to add.
     */
    override fun onCreateView(): View = LayoutInflater.from(viewContext).inflate(R.layout.component_avatar_header, null, false)

    override fun render() {
        binding.avatar.setAvatarUrl(model.avatarUrl)
        binding.title.text = model.title
    }
}
