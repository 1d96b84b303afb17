/*
 * Draws a BadgeGutterModel's count as text and shows it only above zero: 3 shows "3", while 0 or
 * -1 hides the view.
 */
package com.syrino.android.ui.components.subcomponent.title

import android.content.Context
import android.view.View
import app.actions2.DispatchingFunction
import com.syrino.android.R
import com.syrino.android.databinding.TitleGutterBadgeBinding

/** A title row's Badge gutter. */
class BadgeGutterItem(context: Context, model: BadgeGutterModel) :
    GutterItem<BadgeGutterModel>(context, model, R.layout.title_gutter_badge) {
    /**
     * lazy makes the binding on first read and reuses it.
     */
    @Suppress("UNCHECKED_CAST")
    val binding by lazy(DispatchingFunction(this, 19) as () -> TitleGutterBadgeBinding)

    override fun render() {
        binding.badgeCount.text = model.count.toString()
        binding.badgeCount.visibility = if (model.count > 0) View.VISIBLE else View.GONE
    }
}
