/*
 * A page counter starting at 1, plus the spaces loaded so far.
 */
package com.syrino.android.features.content.posts.global.data

import com.syrino.android.data.models.Tag

class GlobalCreationSpacesPageableModel {
    var page = 1
    val spaces = mutableListOf<Tag>()
}
