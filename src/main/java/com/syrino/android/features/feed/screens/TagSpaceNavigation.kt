/*
 * Suspends while sending a NavigateToSpace command on the fragment's navigation bus, using the
 * tag's id as the space id and "feed" as the source.
 */
package com.syrino.android.features.feed.screens

import com.syrino.android.app.navigation.commands.NavigateToSpace
import com.syrino.android.data.models.Tag
import com.syrino.android.extensions.navigationBus

class TagSpaceNavigation(val fragment: PostFragment, val tag: Tag) {
    suspend fun navigate() {
        fragment.navigationBus.send(
            NavigateToSpace(
                spaceId = tag.id,
                source = "feed"
            )
        )
    }
}
