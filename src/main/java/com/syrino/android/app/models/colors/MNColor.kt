package com.syrino.android.app.models.colors

import android.graphics.Color

/** The app's named colours. */
object MNColor {
    @JvmStatic val white = Color.WHITE
    @JvmStatic val textInvertedColor = Color.parseColor("#111827")
    @JvmStatic val iconInvertedColor = Color.parseColor("#374151")
}
