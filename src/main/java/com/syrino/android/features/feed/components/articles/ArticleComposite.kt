package com.syrino.android.features.feed.components.articles

/** An article shown in the feed. */
class ArticleComposite(val model: ArticleModel)
