/*
 * Holds an optional post card, which stays null until one is assigned.
 */
package com.syrino.android.features.feed.navigation

import com.syrino.android.features.feed.models.PostCard

class PostNavigationBuilder {
    var postCard: PostCard? = null
}
