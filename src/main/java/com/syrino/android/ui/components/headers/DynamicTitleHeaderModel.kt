package com.syrino.android.ui.components.headers

/** A header whose title and subtitle change while it shows; render shows the current ones. */
class DynamicTitleHeaderModel(var title: String = "", var subtitle: String = "")
