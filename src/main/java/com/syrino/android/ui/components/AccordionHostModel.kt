package com.syrino.android.ui.components

import com.syrino.android.ui.components.todo.base.BaseComponent

/** An accordion: the components it opens to show, and how it opens (modes 1 and 3 animate). */
class AccordionHostModel(
    val children: List<BaseComponent<*>> = emptyList(),
    val expandMode: Int = 0,
    var isExpanded: Boolean = false,
)
