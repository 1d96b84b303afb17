package com.syrino.android.app.navigation.commands

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError

/** Opens a space's screen once it has loaded; [onSuccess] runs after, a failed load goes to [onFailure]; [source] names where the member came from. */
data class NavigateToSpace(
    val spaceId: Long,
    val onSuccess: MNAction? = null,
    val onFailure: MNConsumer<CommandError>? = null,
    val source: String? = null
) : NavigationCommand
