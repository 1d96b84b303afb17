/*
 * Models for split containers: the horizontal one adds a weight, 0.5 by default, to the shown or
 * gone state.
 */
package com.syrino.android.ui.components.containers

import com.syrino.android.ui.components.ViewComponentModel

class HorizontalSplitContainerModel(var weight: Float = 0.5f) : ViewComponentModel()

class VerticalSplitContainerModel(val backgroundImageUrl: String)

class VerticalSplitContainerComponent(val model: VerticalSplitContainerModel)
