/*
 * Each call to invoke builds a new list of the same four cover drawables in fixed order, whatever
 * kind was passed in.
 */
package com.syrino.android.features.chat.fragments

import com.syrino.android.R

/** Lazy initializer [kind] 27: the canned backgrounds a member can pick as a cover photo. */
class CannedBackgroundsInitializer(val kind: Int) : () -> List<Int> {
    override fun invoke() = listOf(
        R.drawable.cover_background_1,
        R.drawable.cover_background_2,
        R.drawable.cover_background_3,
        R.drawable.cover_background_4
    )
}
