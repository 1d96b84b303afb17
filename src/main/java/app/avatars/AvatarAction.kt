/*
 * When run, calls the onboarding model's camera launch with true and a ProfilePhotoCallback bound
 * to the same model, which writes any Uri it gets into the avatar.
 */
package app.avatars

import app.photos.ProfilePhotoCallback
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.content.shared.StackedAvatarModel
import com.syrino.android.features.onboarding.external.screens.user.profile.ExternalProfilePhotoFragmentModel

class AvatarAction(private val model: ExternalProfilePhotoFragmentModel, avatar: StackedAvatarModel, code: Int) : MNAction {
    override fun runThrows() = model.launchProfilePhotoCamera(true, ProfilePhotoCallback(model, 1))
}
