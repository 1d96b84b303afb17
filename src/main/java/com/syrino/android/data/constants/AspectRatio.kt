package com.syrino.android.data.constants

/** Width to height ratios of images. */
enum class AspectRatio(val ratio: Float) {
    ULTRA_WIDE(21f / 9f)
}
