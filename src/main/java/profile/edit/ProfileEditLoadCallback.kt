/*
 * Puts the model into an error state holding the message and a retry lambda. The lambda captures
 * the model and the original arguments, so it runs only when the retry is invoked and then repeats
 * the same load.
 */
package profile.edit

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.profile.constants.ProfileEditScrollTarget
import com.syrino.android.features.profile.models.UserState
import com.syrino.android.features.profile.viewmodels.ProfileEditFragmentModel
import java.io.Serializable

/**
 * The profile editor's load failed: the error shows with a retry that loads again the same way
 * (same [forceRefresh], same [scrollTarget]); [mode] is 0, the one use there is.
 */
class ProfileEditLoadCallback(
    private val model: ProfileEditFragmentModel,
    private val forceRefresh: Boolean,
    private val scrollTarget: ProfileEditScrollTarget?,
    private val mode: Int,
) : MNConsumer<CommandError>, Serializable {
    override fun acceptThrows(value: CommandError) {
        model.setUserState(UserState.Error(value.message) { model.load(forceRefresh, scrollTarget) })
    }
}
