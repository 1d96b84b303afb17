package com.syrino.android.features.feed.components.articles

import com.syrino.android.app.callbacks.MNAction

/** An article card's state: what runs once its web view's window has loaded (nothing when unset). */
class ArticleModel(var onWebViewWindowLoaded: MNAction? = null)
