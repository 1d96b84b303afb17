package com.syrino.android.ui.components.containers

import com.syrino.android.ui.components.ViewComponentModel

/** [weight] is each side column's share of the row. */
class HorizontalSplitContainerModel(var weight: Float = 0.5f) : ViewComponentModel()
