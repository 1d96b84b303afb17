/*
 * Bundles a direction, a prepend flag and an item count, compared by value.
 */
package com.syrino.android.ui.components.recycler

data class PaginationResult(val prependData: Boolean, val direction: ComponentAdapter.PaginationDirection, val itemCount: Int)
