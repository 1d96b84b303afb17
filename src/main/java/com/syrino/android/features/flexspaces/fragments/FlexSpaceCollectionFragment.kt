/*
 * A fragment holding a recycler component and its legacy adapter, both assigned after
 * construction; componentAdapter returns the adapter and throws if it was never set.
 */
package com.syrino.android.features.flexspaces.fragments

import com.syrino.android.ui.components.recycler.LegacyComponentAdapter
import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.fragments.MBFragment

class FlexSpaceCollectionFragment : MBFragment() {
    lateinit var recyclerComponent: RecyclerComponent
    lateinit var adapter: LegacyComponentAdapter<*>

    fun componentAdapter() = adapter
}
