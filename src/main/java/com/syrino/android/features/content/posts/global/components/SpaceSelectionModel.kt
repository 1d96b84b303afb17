package com.syrino.android.features.content.posts.global.components

import androidx.compose.runtime.mutableStateOf
import com.syrino.android.app.models.spaces.api.FlexSpace

open class SpaceSelectionModel {
    var selectingSpace = false
    val space = mutableStateOf<FlexSpace?>(null)
}
