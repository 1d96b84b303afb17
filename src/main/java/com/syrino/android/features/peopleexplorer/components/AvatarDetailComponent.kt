/*
 * Shows an avatar's similarities text in an inflated layout. The model only wraps the avatar.
 */
package com.syrino.android.features.peopleexplorer.components

import android.content.Context
import android.view.LayoutInflater
import com.syrino.android.R
import com.syrino.android.data.models.shared.Avatar
import com.syrino.android.databinding.ComponentAvatarDetailBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

class AvatarDetailModel(val avatar: Avatar)

class AvatarDetailComponent(context: Context, override val model: AvatarDetailModel) : BaseComponent<AvatarDetailModel>(context) {
    override fun onCreateView() = LayoutInflater.from(viewContext).inflate(R.layout.component_avatar_detail, null, false)

    override fun render() {
        // Binds the root view afresh on each render, so onCreateView must already have run.
        ComponentAvatarDetailBinding.bind(rootView).avatarDescription.text = model.avatar.similarities
    }
}
