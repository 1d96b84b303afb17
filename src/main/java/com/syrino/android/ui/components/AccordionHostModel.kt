package com.syrino.android.ui.components

/** An accordion: how it opens (modes 1 and 3 animate) and whether it is open. */
class AccordionHostModel(
    val expandMode: Int = 0,
    var isExpanded: Boolean = false,
)
