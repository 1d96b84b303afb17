/*
 * Wraps an existing table-of-contents item view, adding nothing to ViewComponent.
 */
package com.syrino.android.features.course.components

import android.view.View
import com.syrino.android.ui.components.ViewComponent

class TableOfContentItemComponent(view: View) : ViewComponent(view)
