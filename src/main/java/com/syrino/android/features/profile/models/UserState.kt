/*
 * Success is a data class, so two states are equal only when every field is equal, callbacks
 * included. Fresh lambdas therefore make two otherwise equal states differ.
 */
package com.syrino.android.features.profile.models

import com.syrino.android.data.models.User

/** What the profile editor shows: loading, the member's profile with its actions, or an error. */
sealed class UserState {
    object Loading : UserState()

    data class Success(
        val user: User,
        val onClose: () -> Unit,
        val onRefresh: () -> Unit,
        val onUserChanged: (User) -> Unit,
        val scrollTarget: ScrollTargetState,
        val aboutMeState: GeneratedAboutMeState,
    ) : UserState()

    class Error(val message: String, val onRetry: () -> Unit) : UserState()
}
