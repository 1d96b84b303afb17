package profile.edit

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.profile.constants.ProfileEditScrollTarget
import com.syrino.android.features.profile.models.UserState
import com.syrino.android.features.profile.viewmodels.ProfileEditFragmentModel
import java.io.Serializable
import timber.log.Timber

/**
 * The profile editor's load failed: mode 0 shows the error with a retry that loads again the same
 * way (same [forceRefresh], same [scrollTarget]); any other mode only logs it.
 */
class ProfileEditLoadCallback(
    private val model: ProfileEditFragmentModel,
    private val forceRefresh: Boolean,
    private val scrollTarget: ProfileEditScrollTarget?,
    private val mode: Int,
) : MNConsumer<CommandError>, Serializable {
    override fun acceptThrows(value: CommandError) {
        if (mode == 0) {
            model.setUserState(UserState.Error(value.message) { model.load(forceRefresh, scrollTarget) })
        } else {
            Timber.w("Profile editor load failed: %s", value.message)
        }
    }
}
