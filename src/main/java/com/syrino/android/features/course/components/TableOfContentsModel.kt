/*
 * Extends the container model with a height flag and two handlers, which
 * TableOfContentsFragment.loadContent calls with a reloaded space or an error. The component is a
 * plain container over this model, using a fresh model by default.
 */
package com.syrino.android.features.course.components

import android.content.Context
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.components.ContainerComponent
import com.syrino.android.ui.components.ContainerModel

class TableOfContentsModel : ContainerModel() {
    var forceHeightRecalculation = false
    var onResetContentHandler: MNConsumer<Any?>? = null
    var onResetContentErrorHandler: MNConsumer<CommandError>? = null
}

class TableOfContentsComponent(context: Context, override val model: TableOfContentsModel = TableOfContentsModel()) : ContainerComponent(context, model)
