/*
 * Draws an AvatarGutterModel from the title_gutter_avatar layout by passing its URL to the
 * binding's avatar view. lazy makes the binding on first read and reuses it.
 */
package com.syrino.android.ui.components.subcomponent.title

import android.content.Context
import app.actions2.DispatchingFunction
import com.syrino.android.R
import com.syrino.android.databinding.TitleGutterAvatarBinding

/** A title row's Avatar gutter. */
class AvatarGutterItem(context: Context, model: AvatarGutterModel) :
    GutterItem<AvatarGutterModel>(context, model, R.layout.title_gutter_avatar) {
    @Suppress("UNCHECKED_CAST")
    val binding by lazy(DispatchingFunction(this, 18) as () -> TitleGutterAvatarBinding)

    override fun render() {
        binding.avatar.setAvatarUrl(model.avatarUrl)
    }
}
