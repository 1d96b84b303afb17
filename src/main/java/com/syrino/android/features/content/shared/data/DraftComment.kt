package com.syrino.android.features.content.shared.data

/** A comment being written, with the assets attached to it. */
class DraftComment : BaseDraft()
