package com.syrino.android.features.profile.components

/** A personal link being edited on the profile. */
class LinkEditModel(val title: String = "", val url: String = "")
