package com.syrino.android.features.content.posts.global.components

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.features.content.posts.global.fragments.GlobalCreationFragmentModel

/** The space picked for the post on [screen], none until the member picks one. */
class SpaceSelectionModel(val screen: GlobalCreationFragmentModel) {
    var space: FlexSpace? by mutableStateOf(null)
}
