package com.syrino.android.ui.components.containers

import android.widget.LinearLayout
import com.syrino.android.ui.components.ViewComponent
import com.syrino.android.ui.components.ViewComponentModel
import com.syrino.android.ui.components.todo.base.BaseComponent

class HorizontalSplitContainerModel : ViewComponentModel()

/** Two components side by side; the left one takes the room the right one leaves. */
class HorizontalSplitContainerComponent(left: BaseComponent<*>, right: BaseComponent<*>, model: HorizontalSplitContainerModel) :
    ViewComponent(LinearLayout(left.viewContext).apply {
        left.renderAndPopulate()
        right.renderAndPopulate()
        addView(left.rootView, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        addView(right.rootView)
    }, model)
