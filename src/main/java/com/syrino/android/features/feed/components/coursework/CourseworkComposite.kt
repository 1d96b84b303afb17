package com.syrino.android.features.feed.components.coursework

import android.content.Context
import com.syrino.android.ui.components.ContainerComponent

/** The coursework of a post: a column of its parts. */
class CourseworkComposite(context: Context) : ContainerComponent(context)
