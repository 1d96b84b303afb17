/*
 * A page of items and whether another follows; the methods just read those two fields.
 */
package com.syrino.android.data.json

/** One page of a list from the API. */
class ListData<T>(var items: List<T> = emptyList(), val hasMore: Boolean = false) {
    fun isNotEmpty() = items.isNotEmpty()
    fun size() = items.size
    fun hasMoreItems() = hasMore
}
