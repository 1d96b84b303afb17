package com.syrino.android.ui.components.containers

import com.syrino.android.ui.components.ViewComponentModel

class HorizontalSplitContainerModel : ViewComponentModel()
