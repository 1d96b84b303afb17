/*
 * Makes blank course item cards through the companion's empty() factory.
 */
package com.syrino.android.features.feed.cards.post.course

class CourseItemCard {
    companion object {
        fun empty() = CourseItemCard()
    }
}
