package com.syrino.android.ui.components.recycler

/** [itemCount] items loaded in [direction]; [prependData]: the whole list changed. */
data class PaginationResult(val prependData: Boolean, val direction: ComponentAdapter.PaginationDirection, val itemCount: Int)
