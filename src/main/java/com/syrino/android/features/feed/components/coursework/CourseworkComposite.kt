package com.syrino.android.features.feed.components.coursework

import android.content.Context
import com.syrino.android.ui.components.ContainerComponent

/** A post's coursework. */
class CourseworkComposite(context: Context) : ContainerComponent(context)
