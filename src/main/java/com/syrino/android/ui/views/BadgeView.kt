/*
 * A horizontal LinearLayout of a label then an icon, restyled as a whole from a BadgeModel.
 */
package com.syrino.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.syrino.android.models.view.BadgeModel

/** A small badge: an optional label and an icon on its right. */
class BadgeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val label = TextView(context)
    val rightIcon = ImageView(context)

    init {
        addView(label)
        addView(rightIcon)
    }

    var badgeModel: BadgeModel? = null
        /**
         * The JVM name keeps this setter from clashing with setBadgeModel, which takes the same
         * type; a null model is stored but leaves the view unchanged.
         */
        @JvmName("updateBadgeModel") set(model) {
            field = model
            model?.let(::setBadgeModel)
        }

    fun setRightIcon(resId: Int) = rightIcon.setImageResource(resId)

    fun setBadgeModel(model: BadgeModel) {
        setBackgroundResource(model.backgroundRes)
        label.visibility = if (model.textRes != null) View.VISIBLE else View.GONE
        model.textRes?.let { label.setText(it) }
        // Steps of 2 sp from 10: size 0 gives 10 sp, size 2 gives 14 sp.
        label.textSize = 10f + 2 * model.size
        // A null iconRes keeps the icon set before.
        model.iconRes?.let(::setRightIcon)
    }
}
