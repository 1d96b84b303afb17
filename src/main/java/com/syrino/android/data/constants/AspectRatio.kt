/*
 * Layout ratios for images and three-column rows.
 */
package com.syrino.android.data.constants

/** Width to height ratios of images. */
enum class AspectRatio(val ratio: Float) {
    ULTRA_WIDE(21f / 9f)
}

/** Each side column takes the weight, the centre what is left. */
object ColumnWidth {
    fun getLeftWeight(weight: Float) = weight
    /**
     * The three weights sum to 1: a side weight of 0.2 leaves 1 − 0.4 = 0.6 for the centre.
     */
    fun getCenterWeight(weight: Float) = 1 - 2 * weight
    fun getRightWeight(weight: Float) = weight
}
