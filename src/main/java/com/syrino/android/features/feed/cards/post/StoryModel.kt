package com.syrino.android.features.feed.cards.post

/** A story card of the feed. */
class StoryModel
