package com.syrino.android.features.feed.shared

import com.syrino.android.ui.components.recycler.LegacyComponentAdapter
import com.syrino.android.ui.components.recycler.RecyclerComponent

/** A feed's list of cards: the list component and the adapter that fills it. */
class FeedComposite(val recyclerComponent: RecyclerComponent, val componentAdapter: LegacyComponentAdapter<*>)
