/*
 * Loaded items and whether more follow; clear empties the items but leaves hasNext as it is.
 */
package com.syrino.android.data.contracts

open class LegacyIndexablePageableModel<T> {
    val items = mutableListOf<T>()
    var hasNext = true

    fun clear() = items.clear()
}
