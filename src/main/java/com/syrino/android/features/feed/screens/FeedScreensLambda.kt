package com.syrino.android.features.feed.screens

/** A feed screen's callback that [caseIndex] selects: 2 loads the post's comments again. */
class FeedScreensLambda(private val target: Any?, private val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = if (caseIndex == 2) (target as PostDetailFragment).refreshComments() else Unit
}
