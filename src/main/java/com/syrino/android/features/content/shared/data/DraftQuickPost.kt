package com.syrino.android.features.content.shared.data

/** A short post being written, and the ids of the spaces it will go to. */
class DraftQuickPost(var destinations: List<Long> = emptyList()) : BaseDraft()
