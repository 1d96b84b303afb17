/*
 * Shows the signed-in user's private custom-field responses in a paged Compose list. Tapping a
 * response opens the profile editor scrolled to that field.
 */
package com.syrino.android.features.settings.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.ui.platform.ComposeView
import com.syrino.android.data.models.User
import com.syrino.android.features.customfields.constants.CustomFieldVisiblityType
import com.syrino.android.features.customfields.models.CustomField
import com.syrino.android.features.profile.constants.ProfileEditScrollTarget
import com.syrino.android.features.profile.models.CustomFieldsPageableModel
import com.syrino.android.features.profile.screens.ProfileEditFragment
import com.syrino.android.ui.compose.components.infiniteloading.InfiniteLoadingModel
import com.syrino.android.ui.fragments.MBFragment

class PrivateResponsesFragment : MBFragment() {
    /**
     * The paging state the screen fills as it scrolls.
     */
    val fields = InfiniteLoadingModel<Long, CustomField>(1)
    /**
     * Built lazily, on first composition, for the signed-in user's private fields.
     */
    private val customFields by lazy { CustomFieldsPageableModel(User.current().id, true, CustomFieldVisiblityType.PRIVATE, false) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = ComposeView(inflater.context).apply {
        setContent {
            // The list state is remembered across recompositions, so the scroll position holds.
            PrivateResponsesScreen(rememberLazyListState(), fields, customFields, {
                // The editor opens with showAboutMe true, the default of create.
                ProfileEditFragment.create(ProfileEditScrollTarget.CustomField(it.id)).show()
            })
        }
    }
}
