/*
 * Builds one AvatarView per item and sizes each square; every avatar after the first gets a
 * negative start margin so it overlaps its neighbour. Size and spacing changes reapply this to the
 * existing children.
 */
package com.syrino.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.syrino.android.data.models.avatar.AvatarUrlItem

/** Avatars in a row, each overlapping the one before by the chosen spacing. */
class StackedAvatarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    enum class Size(val dp: Int) { EXTRA_TINY(16) }
    enum class Spacing(val overlapDp: Int) { LOOSE(2) }

    private var size = Size.EXTRA_TINY
    private var spacing = Spacing.LOOSE

    fun setAvatars(avatars: List<AvatarUrlItem>) {
        // Old avatars are removed first, so an empty list empties the row.
        removeAllViews()
        avatars.forEach { item -> addView(AvatarView(context).apply { setAvatarUrl(item.url) }) }
        layoutAvatars()
    }

    fun setSize(size: Size) {
        this.size = size
        layoutAvatars()
    }

    fun setSpacing(spacing: Spacing) {
        this.spacing = spacing
        layoutAvatars()
    }

    private fun layoutAvatars() {
        val density = resources.displayMetrics.density
        for (i in 0 until childCount) {
            // New params on each pass reset earlier margins. For example, EXTRA_TINY at density
            // 3.0 gives 48 px squares, and LOOSE gives a -6 px start margin on all but the first.
            getChildAt(i).layoutParams = LayoutParams((size.dp * density).toInt(), (size.dp * density).toInt()).apply {
                if (i > 0) marginStart = -(spacing.overlapDp * density).toInt()
            }
        }
    }
}
