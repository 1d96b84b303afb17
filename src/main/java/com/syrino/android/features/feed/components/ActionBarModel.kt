package com.syrino.android.features.feed.components

import com.syrino.android.features.feed.models.PostCardModel

/** The action bar under a post: acts on the post's card model. */
class ActionBarModel(val postCardModel: PostCardModel)
