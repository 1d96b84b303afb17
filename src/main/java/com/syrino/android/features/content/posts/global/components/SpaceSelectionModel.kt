/*
 * A view model holding whether a space is being picked and the picked space as Compose state. The
 * space is null until one is chosen.
 */
package com.syrino.android.features.content.posts.global.components

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.syrino.android.app.models.spaces.api.FlexSpace

open class SpaceSelectionModel : ViewModel() {
    var selectingSpace = false
    val space = mutableStateOf<FlexSpace?>(null)
}
