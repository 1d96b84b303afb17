/*
 * Implements (User) -> Unit as a Serializable class whose every call passes the user unchanged to
 * model.updateUser.
 */
package userstate

import com.syrino.android.data.models.User
import com.syrino.android.features.profile.viewmodels.ProfileEditFragmentModel
import java.io.Serializable

/** Hands an edited user to the profile editor's state. */
class UserStateCallback(private val model: ProfileEditFragmentModel, private val mode: Int) : (User) -> Unit, Serializable {
    override fun invoke(user: User) = model.updateUser(user)
}
