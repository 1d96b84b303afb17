package com.syrino.android.data.constants

/** Column weights from a side column's share of the row: each side takes it, the centre what is left. */
object ColumnWidth {
    @JvmStatic fun getLeftWeight(weight: Float) = weight
    @JvmStatic fun getCenterWeight(weight: Float) = 1 - 2 * weight
    @JvmStatic fun getRightWeight(weight: Float) = weight
}
