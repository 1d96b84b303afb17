/*
 * Backs the external onboarding screen for a profile photo. It holds the avatar model and the
 * add/delete button model, starts the camera through ExternalServiceHelper, and passes avatar and
 * button clicks to MultiActionConsumer. The button's label depends on whether the avatar is the
 * default one. showDefaultAvatar clears an avatar's URL and marks that model dirty.
 */
package com.syrino.android.features.onboarding.external.screens.user.profile

import android.net.Uri
import app.consumers.MultiActionConsumer
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.features.content.shared.StackedAvatarModel
import com.syrino.android.features.onboarding.external.models.ExternalOnboardingFragmentModel
import com.syrino.android.presenters.utils.ExternalServiceHelper
import com.syrino.android.presenters.utils.SubscriptionHandler

class ExternalProfilePhotoFragmentModel : ExternalOnboardingFragmentModel() {
    val avatarModel = StackedAvatarModel()
    val addDeleteButtonModel = ButtonModel()

    fun launchProfilePhotoCamera(front: Boolean, onPhoto: MNConsumer<Uri>) = ExternalServiceHelper.takePhoto(front, onPhoto)

    /**
     * An isDefault of true gives the add label and false gives the delete label. Only the button
     * passed in is changed.
     */
    fun updateAddDeleteProfilePhotoButtonText(button: ButtonModel, isDefault: Boolean) =
        button.setButtonText(MNString.fromStringRes(if (isDefault) R.string.profile_photo_add else R.string.action_bar_delete))

    fun onAvatarClicked() = MultiActionConsumer(this, avatarModel, 28).accept(avatarModel)

    fun onAddDeleteClicked(handler: SubscriptionHandler) = MultiActionConsumer(this, handler, 29).accept(addDeleteButtonModel)

    companion object {
        fun showDefaultAvatar(avatar: StackedAvatarModel) {
            avatar.avatarUrl = ""
            avatar.markDirty()
        }
    }
}
