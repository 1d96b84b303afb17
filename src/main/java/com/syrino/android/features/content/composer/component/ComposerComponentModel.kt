package com.syrino.android.features.content.composer.component

import com.syrino.android.features.content.shared.data.DraftPost
import com.syrino.android.features.feed.models.PostCard

/** The composer's state: the draft it edits. */
class ComposerComponentModel(val draftPost: DraftPost<out PostCard>)
