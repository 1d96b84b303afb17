/*
 * Pairs a recycler component with the legacy adapter that feeds it, held as one value.
 */
package com.syrino.android.features.feed.shared

import com.syrino.android.ui.components.recycler.LegacyComponentAdapter
import com.syrino.android.ui.components.recycler.RecyclerComponent

class FeedComposite(val recyclerComponent: RecyclerComponent, val componentAdapter: LegacyComponentAdapter<*>)
