/*
 * A code-built button styled from a ButtonViewModel, which can carry one tinted icon on its left
 * or right.
 */
package com.syrino.android.ui.views

import android.content.Context
import android.widget.Button
import com.syrino.android.app.component.HorizontalAlignment
import com.syrino.android.models.view.ButtonViewModel

class ButtonView(context: Context) : Button(context) {
    fun setButtonModel(model: ButtonViewModel) {
        text = model.text.get(context)
        // Same scale as the badge label: size 1 gives 12 sp.
        textSize = 10f + 2 * model.size
        setTextColor(model.textColor)
        setBackgroundColor(model.fillColor)
    }

    fun setIcon(resId: Int, tint: Int, alignment: HorizontalAlignment) {
        // mutate gives this drawable its own state, so the tint does not reach other users of the
        // same resource.
        val icon = context.getDrawable(resId)!!.mutate().apply { setTint(tint) }
        // Any other alignment leaves both sides empty, clearing an icon set earlier.
        setCompoundDrawablesWithIntrinsicBounds(icon.takeIf { alignment == HorizontalAlignment.LEFT }, null, icon.takeIf { alignment == HorizontalAlignment.RIGHT }, null)
    }
}
