/*
 * Takes a photo Uri, stores it as a string in the avatar URL, marks the avatar dirty and updates
 * the add or delete button text with false.
 */
package app.photos

import android.net.Uri
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.onboarding.external.screens.user.profile.ExternalProfilePhotoFragmentModel

class ProfilePhotoCallback(private val model: ExternalProfilePhotoFragmentModel, code: Int) : MNConsumer<Uri> {
    override fun acceptThrows(value: Uri) {
        model.avatarModel.avatarUrl = value.toString()
        model.avatarModel.markDirty()
        model.updateAddDeleteProfilePhotoButtonText(model.addDeleteButtonModel, false)
    }
}
