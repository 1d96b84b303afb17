package com.syrino.android.features.profile.components

import com.syrino.android.app.callbacks.MNAction

/** A personal link being edited on the profile, and what removing it does. */
class LinkEditModel(var title: String = "", var url: String = "", var onRemove: MNAction? = null)
