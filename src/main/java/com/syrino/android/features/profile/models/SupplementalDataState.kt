/*
 * Loading and Success carry nothing. Error keeps the failure and an action that retries the load.
 */
package com.syrino.android.features.profile.models

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.network.CommandError

/** Where loading a profile's supplemental data (badges and the like) stands. */
sealed class SupplementalDataState {
    object Loading : SupplementalDataState()
    object Success : SupplementalDataState()
    class Error(val error: CommandError, val retry: MNAction) : SupplementalDataState()
}
