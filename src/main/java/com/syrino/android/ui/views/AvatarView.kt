/*
 * An image view that starts on the placeholder drawable, records a URL string and can size itself
 * square in dp.
 */
package com.syrino.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.syrino.android.R

/** A member's round picture; shows the placeholder until an image loader fills it from [avatarUrl]. */
class AvatarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    var avatarUrl: String? = null
        private set

    init {
        setImageResource(R.drawable.avatar_placeholder)
    }

    fun setAvatarUrl(url: String) {
        avatarUrl = url
    }

    /** Size in dp. */
    fun setSize(sizeDp: Int) {
        val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sizeDp.toFloat(), resources.displayMetrics).toInt()
        // Existing layout params are kept, so a parent's own params class and margins survive;
        // only a view without params gets new ones. For example, 40 dp at density 2.5 gives 100
        // px.
        layoutParams = (layoutParams ?: ViewGroup.LayoutParams(px, px)).apply { width = px; height = px }
    }
}
