/*
 * Suspends to send a badge-list navigation command for one person, paired with the current
 * network's badge custom field id, on the application navigation bus; callers run it inside a
 * coroutine.
 */
package com.syrino.android.features.profile.screens

import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.navigation.commands.NavigateToBadgeList
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.models.Person

class BadgeListNavigator(
    private val person: Person
) {
    suspend fun navigate() {
        MBApplication.navigationBus.send(
            NavigateToBadgeList(
                person.id,
                Network.current().badgeCustomFieldId
            )
        )
    }
}
