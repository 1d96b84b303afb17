/*
 * Declares three ViewComponent subclasses, each wrapping a given view and adding nothing of its
 * own.
 */
package com.syrino.android.features.content.shared

import android.view.View
import com.syrino.android.ui.components.ViewComponent

class ItemPreviewCardComponent(view: View) : ViewComponent(view)

class ProductListItemComponent(view: View) : ViewComponent(view)

class StackedAvatarComponent(view: View) : ViewComponent(view)
